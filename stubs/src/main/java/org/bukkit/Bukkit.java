/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Board;
import standin.Inv;
import standin.Server;
import standin.User;

public final class Bukkit {

	public static World getWorld(String name) {
		return Server.world.getName().equals(name) ? Server.world : null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Server.online.values();
	}

	public static ScoreboardManager getScoreboardManager() {
		return Board::new;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return Server.online.containsKey(name) ? Server.online.get(name) : new User(name);
	}

	public static PluginManager getPluginManager() {
		// The plugin is dropped here, whereas Bukkit binds each listener to its plugin.
		return (listener, plugin) -> Server.register(listener);
	}

	/**
	 * The owner is dropped here, whereas Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inv(size, title);
	}

	public static void reload() {
		Server.reload();
	}

	public static int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		return getOnlinePlayers().size();
	}
}
