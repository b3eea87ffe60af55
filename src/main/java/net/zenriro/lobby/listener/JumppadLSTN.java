/*
 * Launches a player who stands in a block whose type id equals settings.jumppads.plate directly
 * above one matching settings.jumppads.block, with a cloud effect and sound. The push follows the
 * look direction scaled by the configured factor, with its vertical part set to the configured Y,
 * and is applied again on every move event while the player stays on the pad.
 */
package net.zenriro.lobby.listener;

import net.zenriro.lobby.main.Main;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class JumppadLSTN implements Listener
{

	FileConfiguration cfg = Main.getPlugin().getConfig();
	
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		// The config is taken again, as /slobby reload replaces it.
		cfg = Main.getPlugin().getConfig();
		
		if(cfg.getBoolean("settings.jumppads.boolean"))
		{
			// Blocks are compared by numeric type id; the plate is the block at the feet position
			// and the base is the block one below it.
			if(p.getLocation().getBlock().getTypeId() == cfg.getInt("settings.jumppads.plate"))
			{
				if(p.getLocation().subtract(0.0, 1.0, 0.0).getBlock().getTypeId() == cfg.getInt("settings.jumppads.block"))
				{
					p.playEffect(p.getLocation(), Effect.CLOUD, 3);
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 1.0F);
					
					// With multiply 2 and Y 0.8, looking level east (1,0,0) becomes (2,0.8,0); the
					// look direction's own vertical part is discarded.
					Vector vec = p.getLocation().getDirection().multiply(cfg.getDouble("settings.jumppads.multiply")).setY(cfg.getDouble("settings.jumppads.Y"));
					p.setVelocity(vec);
				}
			}
		}
	}
	
}
