/*
 * Double jump for players not in creative mode. onPlayerMove allows flight once the block under
 * the player's feet is air and records the player in the local list. The flight toggle that
 * follows is caught by onFly, cancelled and turned into a launch along the look direction, which
 * removes the player from the list until another airborne move re-arms it. Players in Var.fly, who
 * use the fly item, are skipped by both handlers so their real flight is left alone. onQuit drops
 * departing players from the list.
 */
package net.zenriro.lobby.listener;

import java.util.ArrayList;

import net.zenriro.lobby.main.Main;
import net.zenriro.lobby.storage.Var;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.util.Vector;

public class DoupleJumpLSTN implements Listener
{
	
	FileConfiguration cfg = Main.getPlugin().getConfig();
	
	/**
	 * Players armed by onPlayerMove who have not launched yet; onFly only launches players in this
	 * list, so other flight toggles pass through untouched.
	 */
	ArrayList<Player> fly = new ArrayList<>();
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e)
	{
		// The config is taken again, as /slobby reload replaces it.
		cfg = Main.getPlugin().getConfig();
		if(cfg.getBoolean("settings.doublejump.boolean"))
		{
			Player p = e.getPlayer();
			
			if(p.getGameMode() != GameMode.CREATIVE) 
			{
				if(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR) 
				{
					if(!Var.fly.contains(p))
					{
						p.setAllowFlight(true);
						if(!fly.contains(p))
						{
							fly.add(p.getPlayer());
						}
					}
				}	
			}
		}
	}
	
	@EventHandler
	public void onFly(PlayerToggleFlightEvent e)
	{
		cfg = Main.getPlugin().getConfig();
		if(cfg.getBoolean("settings.doublejump.boolean"))
		{
			Player p = e.getPlayer();
			if(p.getGameMode() != GameMode.CREATIVE && fly.contains(p.getPlayer())) 
			{
				if(!Var.fly.contains(p))
				{
					// Cancelling keeps the client from actually flying, and revoking flight means
					// a second toggle cannot happen until onPlayerMove sees air below again.
					e.setCancelled(true);
					p.setAllowFlight(false);
					p.setFlying(false);
					
					// setY replaces the vertical part of the scaled direction rather than adding
					// to it. With multiply 1.5 and Y 1.0, looking level north (0,0,-1) becomes
					// (0,1.0,-1.5).
					Vector vec = p.getLocation().getDirection().multiply(cfg.getDouble("settings.doublejump.multiply")).setY(cfg.getDouble("settings.doublejump.Y"));
					p.setVelocity(vec);
					
					// Resetting fall distance keeps the height gained from counting toward fall
					// damage on landing.
					p.setFallDistance(0);
					
					p.getLocation().getWorld().playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1, -5);
					fly.remove(p.getPlayer());
				}
			}
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		fly.remove(e.getPlayer());
	}

}
