/*
 * An admin clicking with the Setspawn barrier writes their world, position, yaw and pitch under
 * Loc.Spawn in spawnpoint.yml. The file is then saved and the server reloaded, and the admin gets
 * the lobby setup that JoinLSTN gives. This completes JoinLSTN's no-spawn branch, which hands out
 * the barrier.
 */
package net.zenriro.lobby.listener;

import java.io.File;
import java.io.IOException;

import net.zenriro.lobby.main.Main;
import net.zenriro.lobby.storage.Creator;
import net.zenriro.lobby.storage.Var;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SetSpawnItem implements Listener
{

	File file = new File("plugins/sLobby/spawnpoint.yml");
	/**
	 * Loaded once; writes go into this copy, and the save overwrites the file with it.
	 */
	YamlConfiguration ycfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			if(e.getMaterial() == Material.BARRIER)
			{
				// Unlike the navigator and fly checks, this comparison is case-sensitive.
				if("§cSetspawn §7§o<Rechtsklick>".equals(e.getItem().getItemMeta().getDisplayName()))
				{
					
					// A non-admin holding the barrier gets nothing, and the event is not
					// cancelled.
					if(p.hasPermission("sLobby.Admin"))
					{
							ycfg.set("Loc.Spawn.World", p.getWorld().getName());
							ycfg.set("Loc.Spawn.X", p.getLocation().getX());
							ycfg.set("Loc.Spawn.Y", p.getLocation().getY());
							ycfg.set("Loc.Spawn.Z", p.getLocation().getZ());
							// Yaw and pitch are stored as floats; JoinLSTN reads them back as
							// doubles and casts them to float.
							ycfg.set("Loc.Spawn.Yaw", p.getLocation().getYaw());
							ycfg.set("Loc.Spawn.Pitch", p.getLocation().getPitch());
							
							try {
								
							ycfg.save(file);
							// The reload follows the save so that listeners which loaded
							// spawnpoint.yml at construction pick up the new spawn. If saving
							// throws, nothing else happens and the admin gets no message.
							Bukkit.reload();
								
							} catch (IOException e1) 
							{
								e1.printStackTrace();
								return;
							}
							
							p.sendMessage(Var.getPrefix() + "§7Der Spawnpunkt wurde §aerfolgreich §7gesetzt.");
							p.sendTitle("§aErfolgreich", "§7Der Spawnpunkt wurde §aerfolgreich §7gesetzt.");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							
							// Clearing removes the barrier before the compass and dye are handed
							// out; unlike a join, no fly feather is given here.
							p.getInventory().clear();
							
							p.setGameMode(GameMode.SURVIVAL);
							
							p.setMaxHealth(Main.getPlugin().getConfig().getDouble("settings.Health"));
							p.setHealth(Main.getPlugin().getConfig().getDouble("settings.Health"));
							p.setFoodLevel(20);
							p.setLevel(Main.getPlugin().getConfig().getInt("settings.Level"));
							p.setExp(0);
							
							p.getInventory().setItem(3, Creator.createItem(Material.COMPASS, 1, 0, "§6Navigator §7§o<Rechtsklick>", "§7Teleportiere dich zu verschiedensten §6Spielmodi§7."));
							p.getInventory().setItem(5, Creator.createItem(Material.INK_SACK, 1, 10, "§7Spieler §8» §aSichtbar §7§o<Rechtsklick>", "§7Mache andere Spieler §cunsichtbar§7."));
							}
					
				}
			}else if(e.getMaterial() == null)
			{
				return;
			}
		}	
	}
	
}
