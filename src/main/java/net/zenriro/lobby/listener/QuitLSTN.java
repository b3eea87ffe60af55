package net.zenriro.lobby.listener;

import net.zenriro.lobby.storage.Var;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitLSTN implements Listener
{

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		
		// A null message suppresses the quit broadcast, as JoinLSTN does for joins.
		e.setQuitMessage(null);
		
		// A player who comes back starts outside build mode, visible, hiding nobody and not flying.
		Var.build.remove(p);
		Var.hide.remove(p);
		Var.hideteam.remove(p);
		Var.fly.remove(p);
	}
	
}
