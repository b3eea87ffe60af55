/*
 * A compass named as the navigator opens a menu of settings.navigator.lines rows filled with glass
 * panes. Each key under the config's Item section then places an item at its Pos slot, built from
 * its Material id, its subID and its Name prefixed with §6. Clicks in any inventory titled
 * §6Navigator are cancelled, and the clicked item is matched back to a game key by type id and
 * name. The player is then teleported to that game's Loc entry in spawnpoint.yml. The two handlers
 * link only through this title and the item names.
 */
package net.zenriro.lobby.listener;

import java.io.File;

import net.zenriro.lobby.main.Main;
import net.zenriro.lobby.storage.Creator;
import net.zenriro.lobby.storage.Var;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class NavigatorITEM implements Listener
{

	FileConfiguration cfg = Main.getPlugin().getConfig();
	
	/**
	 * Read once at construction, so game locations saved afterwards are not seen until the
	 * listener is rebuilt.
	 */
	File file = new File("plugins/sLobby/spawnpoint.yml");
	YamlConfiguration ycfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		// The config is taken again, as /slobby reload replaces it.
		cfg = Main.getPlugin().getConfig();
		
		if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			// Name matching ignores case, and getItem is only dereferenced once getMaterial has
			// shown a compass.
			if(e.getMaterial() == Material.COMPASS && "§6Navigator §7§o<Rechtsklick>".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()))
			{
				e.setCancelled(true);
				
				Inventory inv = Bukkit.createInventory(null, cfg.getInt("settings.navigator.lines")*9, "§6Navigator");
				
				// Runs lines*9 times so that every slot holds a pane before the game items
				// overwrite some of them.
				for(int i = 0; i != cfg.getInt("settings.navigator.lines")*9; i++)
				{
					inv.setItem(i, Creator.createItem(Material.STAINED_GLASS_PANE, 1, 10, "-", null));
				}
				
				p.playSound(p.getLocation(), Sound.ARROW_HIT, 1, 1);
				
				// Any exception is caught, including a missing Item section or a Pos outside the
				// menu. Items placed before the failure stay, and the menu opens either way.
				try {
					
					for(String gamename : cfg.getConfigurationSection("Item").getKeys(false))
					{
						inv.setItem(cfg.getInt("Item." + gamename + ".Pos"), Creator.createItemID(cfg.getInt("Item." + gamename + ".Material"), 1, cfg.getInt("Item." + gamename + ".subID"), "§6" + 
								cfg.getString("Item." + gamename + ".Name"), null));
					}
				
				}catch(Exception e2) {
					
					if(p.hasPermission("sLobby.Admin"))
					{
						p.sendMessage(Var.getPrefix() + "§cEs wurde noch kein Spielmodus gesetzt!");
					}
				}
				
				p.openInventory(inv);
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		if(e.getWhoClicked() instanceof Player)
		{
			Player p = (Player) e.getWhoClicked();
		
			if(e.getInventory().getTitle().equalsIgnoreCase("§6Navigator"))
			{
				// Nothing may be taken out of the menu.
				e.setCancelled(true);
				cfg = Main.getPlugin().getConfig();
				
				// A click outside the window has no item, and with no game set there is no Item
				// section.
				if(e.getCurrentItem() == null || cfg.getConfigurationSection("Item") == null)
				{
					return;
				}
				
				// Every key is checked; if two games share a type id and name, the player is
				// teleported for each one in turn.
				for(String gamename : cfg.getConfigurationSection("Item").getKeys(false))
				{
					if(e.getCurrentItem().getTypeId() == cfg.getInt("Item." + gamename + ".Material"))
					{
						// The §6 prefix is added back because onInteract added it when building
						// the item names.
						if(("§6" + cfg.getString("Item." + gamename + ".Name")).equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
						{
							
							World world = Bukkit.getWorld(ycfg.getString("Loc." + gamename + ".World"));
							double x = ycfg.getDouble("Loc." + gamename + ".X");
							double y = ycfg.getDouble("Loc." + gamename + ".Y");
							double z = ycfg.getDouble("Loc." + gamename + ".Z");
							float yaw = (float) ycfg.getDouble("Loc." + gamename + ".Yaw");
							float pitch = (float) ycfg.getDouble("Loc." + gamename + ".Pitch");
							
							Location loc = new Location(world, x, y, z, yaw, pitch);
							
							p.teleport(loc);
						}
					}
				}
			}
		}	
	}
	
}
