/*
 * Sets up each joining player in the lobby. If spawnpoint.yml holds a spawn world, the player is
 * teleported there and reset to survival with the configured health and level. They get the
 * navigator compass and the visibility dye, plus the fly feather with sLobby.YT, and are hidden
 * from players who chose to hide others. Every scoreboard is rebuilt. Without a spawn, admins get
 * creative mode and the barrier that SetSpawnItem handles, and everyone else is kicked.
 */
package net.zenriro.lobby.listener;

import java.io.File;

import net.zenriro.lobby.main.Main;
import net.zenriro.lobby.storage.Creator;
import net.zenriro.lobby.storage.Var;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinLSTN implements Listener 
{
	
	FileConfiguration cfg = Main.getPlugin().getConfig();
	
	File file = new File("plugins/sLobby/spawnpoint.yml");
	/**
	 * Read once when the listener is built; a spawn saved later only becomes visible here after
	 * SetSpawnItem's server reload rebuilds the listener.
	 */
	YamlConfiguration ycfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		
		e.setJoinMessage(null);
		
		// Only the world key is tested; missing coordinate keys read as 0.0 through getDouble's
		// default.
		if(ycfg.contains("Loc.Spawn.World"))
		{
			World world = Bukkit.getWorld(ycfg.getString("Loc.Spawn.World"));
			double x = ycfg.getDouble("Loc.Spawn.X");
			double y = ycfg.getDouble("Loc.Spawn.Y");
			double z = ycfg.getDouble("Loc.Spawn.Z");
			float yaw = (float) ycfg.getDouble("Loc.Spawn.Yaw");
			float pitch = (float) ycfg.getDouble("Loc.Spawn.Pitch");
			
			Location loc = new Location(world, x, y, z, yaw, pitch);
			
			p.teleport(loc);
			// Survival mode also matters to the double jump and fly listeners, which act only on
			// players outside creative.
			p.setGameMode(GameMode.SURVIVAL);
			
			// The maximum is set before the health because setHealth rejects values above the
			// current maximum.
			p.setMaxHealth(Main.getPlugin().getConfig().getDouble("settings.Health"));
			p.setHealth(Main.getPlugin().getConfig().getDouble("settings.Health"));
			p.setFoodLevel(20);
			p.setLevel(Main.getPlugin().getConfig().getInt("settings.Level"));
			p.setExp(0);
	
			p.setAllowFlight(false);
			p.setFlying(false);
			
			p.getInventory().clear();
			
			// These display names must match exactly what NavigatorITEM and SpielerVersteckenItem
			// compare against, or the items do nothing.
			p.getInventory().setItem(3, Creator.createItem(Material.COMPASS, 1, 0, "§6Navigator §7§o<Rechtsklick>", "§7Teleportiere dich zu verschiedensten §6Spielmodi§7."));
			p.getInventory().setItem(5, Creator.createItem(Material.INK_SACK, 1, 10, "§7Spieler §8» §aSichtbar §7§o<Rechtsklick>", "§7Mache andere Spieler §cunsichtbar§7."));
			
			if(p.hasPermission("sLobby.YT"))
			{
				// Slot 31 lies in the main inventory, not the hotbar; the name must match the one
				// FlyITEM checks.
				p.getInventory().setItem(31, Creator.createItem(Material.FEATHER, 1, 0, "§3Fly §7§o<Klick>", "§7Du kannst §bfliegen§7."));
			}
			
			// Players who hid others did so only for those online at the time, so each newcomer is
			// hidden here: from all Var.hide players, and from Var.hideteam players unless the
			// newcomer has sLobby.YT.
			for(Player players : Var.hide)
			{
				players.hidePlayer(p);
			}
			
			for(Player players : Var.hideteam)
			{
				if(!p.hasPermission("sLobby.YT"))
				{
					players.hidePlayer(p);
				}
			}
			
			// Every online player's scoreboard is reloaded, not only the newcomer's.
			for(Player players : Bukkit.getOnlinePlayers())
			{
				Var.loadScoreboard(players);
			}
			
		}else
			{
				if(p.hasPermission("sLobby.Admin"))
				{
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(Var.getPrefix() + "§7Es wurde noch §ckein §7Spawnpunkt gesetzt!");
					p.sendTitle("§4Fehler", "§c§lACHTUNG: §7Es wurde noch §ckein §7Spawnpunkt gesetzt!");
					p.playSound(p.getLocation(), Sound.WITHER_DEATH, 1, 1);
					
					p.getInventory().clear();
					// The name must equal what SetSpawnItem checks with a case-sensitive equals.
					p.getInventory().setItem(4, Creator.createItem(Material.BARRIER, 1, 1, "§cSetspawn §7§o<Rechtsklick>", "§7Mit diesen Item kannst du den Spawnpunkt setzen."));
					
				}else
					{
						p.kickPlayer(Var.getPrefix() + "§cEs ist ein §lFehler§c aufgetreten!");
					}
			}		
	}
	
}
