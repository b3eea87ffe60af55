/* Stand-in for a Bukkit 1.8.8 server, written from the plugin's calls: a player's inventory or a menu. */
package standin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Inv implements PlayerInventory {

	private final ItemStack[] items;
	private final String title;

	public Inv(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	/** The item as a click or the hand sees it: AIR where the slot is empty. */
	public ItemStack at(int index) {
		return items[index] != null ? items[index] : new ItemStack(Material.AIR, 0, (short) 0);
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
	}

	@Override
	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	void show(User user, String what) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				user.print(what + i + ": " + items[i]);
			}
		}
	}
}
