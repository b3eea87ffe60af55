package net.zenriro.lobby.storage;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds display items that carry a custom name and a lore made of the single Description line.
 * The two methods differ only in taking the item type as a Material or as a numeric id.
 */
public class Creator {

    /**
     * subID is cast to short, so values outside the short range wrap; for example, 65536 becomes
     * 0.
     */
    public static ItemStack createItem(Material m, int anzahl, int subID, String Displayname, String Description) {
        ItemStack item = new ItemStack(m, anzahl, (short) subID);
        ItemMeta itemMeta = item.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Description);
        itemMeta.setDisplayName(Displayname);
        itemMeta.setLore(lore);
        item.setItemMeta(itemMeta);
        return item;
    }

    /**
     * Uses the numeric-id ItemStack constructor but is otherwise identical to createItem.
     */
    public static ItemStack createItemID(int m, int anzahl, int subID, String Displayname, String Description) {
        ItemStack item = new ItemStack(m, anzahl, (short) subID);
        ItemMeta itemMeta = item.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Description);
        itemMeta.setDisplayName(Displayname);
        itemMeta.setLore(lore);
        item.setItemMeta(itemMeta);
        return item;
    }

}
