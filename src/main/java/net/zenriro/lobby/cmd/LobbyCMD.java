/*
 * Handles /slobby by argument count. No arguments shows plugin info, one dispatches help,
 * setspawn, reload or chatclear (alias cc), three runs setgame, and any other shape gets the help
 * hint. Navigator items are written to the plugin's main config, while spawn and game locations go
 * to spawnpoint.yml through a YamlConfiguration loaded when the executor is built. Saving a
 * location is followed by Bukkit.reload(). Each subcommand checks its own permission, sLobby.Team
 * or sLobby.Admin; the info screen has none.
 */
package net.zenriro.lobby.cmd;

import java.io.File;
import java.io.IOException;

import net.zenriro.lobby.main.Main;
import net.zenriro.lobby.storage.Var;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LobbyCMD implements CommandExecutor{

	/**
	 * These fields are set when the executor is constructed, so Main.getPlugin() must already
	 * return the plugin at that point.
	 */
	FileConfiguration cfg = Main.getPlugin().getConfig();
	File file = new File("plugins/sLobby/spawnpoint.yml");
	/**
	 * Nothing in this class rereads ycfg from disk, and each save writes the whole object,
	 * including every key loaded at construction.
	 */
	YamlConfiguration ycfg = YamlConfiguration.loadConfiguration(file);
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("slobby")){
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(args.length == 0){
					p.sendMessage(Var.getPrefix() + "§7---------------§8] §3sLobby §8[§7---------------");
					p.sendMessage(Var.getPrefix());
					p.sendMessage(Var.getPrefix() + "§7Name: §6sLobby");
					p.sendMessage(Var.getPrefix() + "§7Author: §6jdoe");
					p.sendMessage(Var.getPrefix() + "§7Version: §e1.0.2");
					p.sendMessage(Var.getPrefix() + "§7Help: §c/slobby help");
					p.sendMessage(Var.getPrefix());
					p.sendMessage(Var.getPrefix() + "§7---------------§8] §3sLobby §8[§7---------------");
					p.sendTitle("§3sLobby", "§7Plugin made by §cjdoe§7.");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				} else if(args.length == 1){
					if(args[0].equalsIgnoreCase("help")){
						sendHelp(p);
					} else if(args[0].equalsIgnoreCase("setspawn")){
						setSpawn(p);
					} else if(args[0].equalsIgnoreCase("reload")){
						configReload(p);
					} else if(args[0].equalsIgnoreCase("chatclear")){
						ChatClear(p);
					} else if(args[0].equalsIgnoreCase("cc")){
						ChatClear(p);
					} else {
						p.sendMessage(Var.getPrefix() + "§7Help: §c/slobby help");
					}
				} else if(args.length == 3){
					if(args[0].equalsIgnoreCase("setgame")){
						setGame(p, args[1], args[2]);
					} else {
						p.sendMessage(Var.getPrefix() + "§7Help: §c/slobby help");
					}
				} else {
					p.sendMessage(Var.getPrefix() + "§7Help: §c/slobby help");
				}
			}
		}
		return true;
	}
	
	private void sendHelp(Player p){
		// The help listing is limited to team members; everyone else gets the no-permission
		// message.
		if(p.hasPermission("sLobby.Team")){
			p.sendMessage(Var.getPrefix() + "§7---------------§8] §3sLobby §8| §3Help §8[§7---------------");
			p.sendMessage(Var.getPrefix());
			p.sendMessage(Var.getPrefix() + "§6/build §8- §7Setze dich in den Bau-Modus!");
			p.sendMessage(Var.getPrefix() + "§6/slobby chatclear [cc] §8- §7Leert den Chat!");
			p.sendMessage(Var.getPrefix() + "§6/slobby setspawn §8- §7Setzt den Spawnpunkt der Lobby!");
			p.sendMessage(Var.getPrefix() + "§6/slobby reload §8- §7Reloaded die Config!");
			p.sendMessage(Var.getPrefix() + "§6/slobby setgame <name> <postion> §8- §7Setzt einen Spielmodus im Navigator!");
			p.sendMessage(Var.getPrefix() + "§6/slobby help §8- §7Ruft die Hilfefunktion auf!");
			p.sendMessage(Var.getPrefix());
			p.sendMessage(Var.getPrefix() + "§7---------------§8] §3sLobby §8| §3Help §8[§7---------------");
		} else {
			p.sendMessage(Var.getNoperm());
		}
	}
	
	private void setGame(Player p, String name, String pos){
		if(p.hasPermission("sLobby.Admin")){
			// The config is taken again, as reloadConfig replaces the object that saveConfig writes.
			cfg = Main.getPlugin().getConfig();
			// pos must parse as an integer. Otherwise the help hint is sent before any key is
			// written.
			Integer PosN;
			try {
				PosN = Integer.valueOf(pos);
			} catch (NumberFormatException e) {
				p.sendMessage(Var.getPrefix() + "§7Help: §c/slobby help");
				return;
			}
			// Example: a player holding an item with durability 3 runs /slobby setgame Bedwars 12.
			// This writes Item.Bedwars.Material as the item's numeric type ID, Item.Bedwars.subID
			// = 3, Item.Bedwars.Name = "Bedwars" and Item.Bedwars.Pos = 12. It also writes
			// Loc.Bedwars World, X, Y, Z, Yaw and Pitch from the player's current location. The
			// name is stored raw; & colour codes are translated only in the messages below.
			if(p.getItemInHand().getType() != Material.AIR){
				cfg.set("Item." + name + ".Material", p.getItemInHand().getTypeId());
				cfg.set("Item." + name + ".subID", p.getItemInHand().getDurability());
				cfg.set("Item." + name + ".Name", name);
				cfg.set("Item." + name + ".Pos", PosN);
				ycfg.set("Loc." + name + ".World", p.getWorld().getName());
				ycfg.set("Loc." + name + ".X", p.getLocation().getX());
				ycfg.set("Loc." + name + ".Y", p.getLocation().getY());
				ycfg.set("Loc." + name + ".Z", p.getLocation().getZ());
				ycfg.set("Loc." + name + ".Yaw", p.getLocation().getYaw());
				ycfg.set("Loc." + name + ".Pitch", p.getLocation().getPitch());
				// The location file is saved first, and if that throws, the method returns before
				// saveConfig, so the item keys stay only in memory.
				try {
					ycfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				Main.getPlugin().saveConfig();
				p.sendMessage(Var.getPrefix() + "§7Das Spiel §8(§e"+ ChatColor.translateAlternateColorCodes('&', name) + "§8)§7 wurde §aerfolgreich §7gesetzt!");
				p.sendTitle("§aErfolgreich", "§7Das Spiel §8(§e"+ ChatColor.translateAlternateColorCodes('&', name) + "§8)§7 wurde §aerfolgreich §7gesetzt!");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				// The reload runs only after both files have been written and the player has been
				// told of success.
				Bukkit.reload();
			} else {
				p.sendMessage(Var.getPrefix() + "Bitte halte ein Item in deiner Hand.");
			}
		} else {
			p.sendMessage(Var.getNoperm());
		}
	}
	
	private void setSpawn(Player p){
		if(p.hasPermission("sLobby.Admin")){
			ycfg.set("Loc.Spawn.World", p.getWorld().getName());
			ycfg.set("Loc.Spawn.X", p.getLocation().getX());
			ycfg.set("Loc.Spawn.Y", p.getLocation().getY());
			ycfg.set("Loc.Spawn.Z", p.getLocation().getZ());
			ycfg.set("Loc.Spawn.Yaw", p.getLocation().getYaw());
			ycfg.set("Loc.Spawn.Pitch", p.getLocation().getPitch());
		
			// Here the reload runs before the success messages, and an IOException skips the
			// reload and both messages.
			try {
				ycfg.save(file);
				Bukkit.reload();
				p.sendMessage(Var.getPrefix() + "§7Der Spawnpunkt wurde §aerfolgreich §7gesetzt.");
				p.sendTitle("§aErfolgreich", "§7Der Spawnpunkt wurde §aerfolgreich §7gesetzt.");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			p.sendMessage(Var.getNoperm());
		}
	}
	
	private void configReload(Player p) {
		if(p.hasPermission("sLobby.Admin")){
			// reloadConfig replaces the config object; setGame fetches it again for that reason,
			// but the cfg field itself is not refreshed here.
			Main.getPlugin().reloadConfig();
			// Every online player's scoreboard is rebuilt, each with their own name.
			for(Player players : Bukkit.getOnlinePlayers()){
				Var.loadScoreboard(players);
			}
			p.sendMessage(Var.getPrefix() + "§7Die Config wurde erfolgreich reloaded.");
		} else {
			p.sendMessage(Var.getNoperm());
		}
	} 
	
	private void ChatClear(Player p){
		if(p.hasPermission("sLobby.Team")){
			// 200 blank broadcasts push earlier lines out of every player's chat view. Players
			// without sLobby.Team get no message at all.
			for(int i=0; i != 200; i++){
				Bukkit.broadcastMessage("");
			}
			Bukkit.broadcastMessage(Var.getPrefix() + "§7Der Chat wurde von §e" + p.getName() + "§7 geleert!");
		}
	}
}
