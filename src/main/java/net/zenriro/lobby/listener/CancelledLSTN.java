package net.zenriro.lobby.listener;

import net.zenriro.lobby.storage.Var;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Keeps the lobby state that JoinLSTN sets: outside build mode the items stay in their slots, and
 * nobody takes damage or gets hungry.
 */
public class CancelledLSTN implements Listener
{

	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		// Only the click's effect on the inventory is cancelled. FlyITEM and NavigatorITEM still
		// handle it.
		if(!Var.build.contains(e.getWhoClicked()))
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e)
	{
		if(!Var.build.contains(e.getPlayer()))
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e)
	{
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e)
	{
		e.setCancelled(true);
	}
	
}
