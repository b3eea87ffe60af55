package net.zenriro.lobby.listener;

import net.zenriro.lobby.storage.Var;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Build protection: only players in build mode (Var.build, see BuildCMD) may break or place blocks.
 */
public class BuildLSTN implements Listener
{

	@EventHandler
	public void onBreak(BlockBreakEvent e)
	{
		if(!Var.build.contains(e.getPlayer()))
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		if(!Var.build.contains(e.getPlayer()))
		{
			e.setCancelled(true);
		}
	}
	
}
