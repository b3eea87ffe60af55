/*
 * The visibility dye cycles through three states keyed by its display name: everyone shown (data
 * 10), team only (data 5), and nobody (data 8), then back. Each step changes whom the clicker can
 * see and updates Var.hideteam or Var.hide, which JoinLSTN reads to hide later joiners. Each step
 * also applies brief blindness, plays a sound and swaps the dye in hand for the next state's item.
 */
package net.zenriro.lobby.listener;

import net.zenriro.lobby.storage.Creator;
import net.zenriro.lobby.storage.Var;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpielerVersteckenItem implements Listener
{

	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			if(e.getMaterial() == Material.INK_SACK)
			{
				if("§7Spieler §8» §aSichtbar §7§o<Rechtsklick>".equals(e.getItem().getItemMeta().getDisplayName()))
				{
					e.setCancelled(true);
					
					// Only players lacking sLobby.YT are hidden, so team members stay visible.
					for(Player players : Bukkit.getOnlinePlayers())
					{
						if(!players.hasPermission("sLobby.YT"))
						{
							p.hidePlayer(players);
						}
					}
					
					Var.hideteam.add(p);
					// 20 ticks of blindness is one second, masking the change in who is visible.
					p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1));
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
					
					ItemStack item = Creator.createItem(Material.INK_SACK, 1, 5, "§7Spieler §8» §cUnsichtbar §8(§7Team§8) §7§o<Rechtsklick>", "§7Mache andere Spieler §asichtbar§7.");
					// The replacement carries the next state's name, so the next click matches the
					// following branch.
					p.setItemInHand(item);
					
				}else if("§7Spieler §8» §cUnsichtbar §8(§7Team§8) §7§o<Rechtsklick>".equals(e.getItem().getItemMeta().getDisplayName()))
				{
					e.setCancelled(true);
					
					// Everyone is hidden, including sLobby.YT holders. Moving the player from
					// Var.hideteam to Var.hide makes JoinLSTN hide every newcomer from them, not
					// only those lacking the permission.
					for(Player players : Bukkit.getOnlinePlayers())
					{
						p.hidePlayer(players);
					}
					
					Var.hideteam.remove(p);
					Var.hide.add(p);
					p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1));
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
					
					ItemStack item = Creator.createItem(Material.INK_SACK, 1, 8, "§7Spieler §8» §cUnsichtbar §7§o<Rechtsklick>", "§7Mache andere Spieler §asichtbar§7.");
					p.setItemInHand(item);
					
				}else if("§7Spieler §8» §cUnsichtbar §7§o<Rechtsklick>".equals(e.getItem().getItemMeta().getDisplayName()))
				{
					e.setCancelled(true);
					
					// Showing every online player undoes both earlier states, and leaving Var.hide
					// stops later joiners from being hidden.
					for(Player players : Bukkit.getOnlinePlayers())
					{
						p.showPlayer(players);
					}
					
					Var.hide.remove(p);
					p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1));
					p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
					
					ItemStack item = Creator.createItem(Material.INK_SACK, 1, 10, "§7Spieler §8» §aSichtbar §7§o<Rechtsklick>", "§7Mache andere Spieler §cunsichtbar§7.");
					p.setItemInHand(item);
					
				}
			}else if(e.getMaterial() == null)
			{
				return;
			}
		}	
	
	}
	
}
