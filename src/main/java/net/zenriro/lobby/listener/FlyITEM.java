/*
 * Clicking the fly feather in any inventory toggles real flight for the clicker and records it in
 * Var.fly, which the double jump listener reads to leave these players alone.
 */
package net.zenriro.lobby.listener;

import net.zenriro.lobby.storage.Var;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class FlyITEM implements Listener
{

	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		if(e.getWhoClicked() instanceof Player)
		{
			Player p = (Player) e.getWhoClicked();
		
			// The name must match the feather handed out in JoinLSTN, ignoring case. A click outside
			// the window has no item.
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.FEATHER && "§3Fly §7§o<Klick>".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
			{
				// A player already in Var.fly loses flight and is removed; anyone else is given
				// flight, set flying at once and added, so each click flips the state.
				if(Var.fly.contains(p))
				{
					p.setAllowFlight(false);
					p.setFlying(false);
					Var.fly.remove(p);
					
					p.sendMessage(Var.getPrefix() + "§7Du kannst nun §cnicht §7mehr §3fliegen§7.");
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 0.1F);
				}else
					{
						p.setAllowFlight(true);
						p.setFlying(true);
						Var.fly.add(p);
						
						p.sendMessage(Var.getPrefix() + "§7Du kannst nun §3fliegen§7.");
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 0.1F);
					}
			}
			
		}
	}
	
}
