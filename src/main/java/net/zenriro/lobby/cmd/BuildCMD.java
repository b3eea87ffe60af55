/*
 * Toggles a player between build mode and the lobby state for /build, using membership in
 * Var.build as the only record of which mode the player is in. Entering sets creative mode and
 * empties the inventory. Leaving sets survival, puts the lobby items back, and resets health,
 * food, level and experience from the plugin config.
 */
package net.zenriro.lobby.cmd;

import net.zenriro.lobby.main.Main;
import net.zenriro.lobby.storage.Creator;
import net.zenriro.lobby.storage.Var;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BuildCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("build")){
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(p.hasPermission("sLobby.Builder")){
					// Any argument at all gets the usage hint instead of toggling the mode.
					if(args.length == 0){
					// Membership decides the direction, so each call without arguments flips the
					// player's mode and updates the set to match.
					if (!Var.build.contains(p)){
						p.setGameMode(GameMode.CREATIVE);
						p.getInventory().clear();
						p.sendMessage(Var.getPrefix() + "§7Du kannst nun §abauen§7.");
						Var.build.add(p);
					} else {
						p.setGameMode(GameMode.SURVIVAL);
						p.getInventory().clear();
						p.getInventory().setItem(3, Creator.createItem(Material.COMPASS, 1, 0, "§6Navigator §7§o<Rechtsklick>", "§7Teleportiere dich zu verschiedensten §6Spielmodi§7."));
						p.getInventory().setItem(5, Creator.createItem(Material.INK_SACK, 1, 10, "§7Spieler §8» §aSichtbar §7§o<Rechtsklick>", "§7Mache andere Spieler §cunsichtbar§7."));
						if(p.hasPermission("sLobby.YT")) {
							p.getInventory().setItem(31, Creator.createItem(Material.FEATHER, 1, 0, "§3Fly §7§o<Klick>", "§7Du kannst §bfliegen§7."));
						}
						
						// Max health is set before health because Bukkit rejects a health value
						// above the current maximum.
						p.setMaxHealth(Main.getPlugin().getConfig().getDouble("settings.Health"));
						p.setHealth(Main.getPlugin().getConfig().getDouble("settings.Health"));
						p.setFoodLevel(20);
						p.setLevel(Main.getPlugin().getConfig().getInt("settings.Level"));
						p.setExp(0);
						p.sendMessage(Var.getPrefix() + "§7Du kannst nun §cnicht §7mehr §cbauen§7.");
						Var.build.remove(p);
					}	
					} else {
						p.sendMessage(Var.getUse() + "build");
					}
				} else {
					p.sendMessage(Var.getNoperm());
				}
			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text;
		// console senders get no reply at all.
		return true;
	}

	
}
