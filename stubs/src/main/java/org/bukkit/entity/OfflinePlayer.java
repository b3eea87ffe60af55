/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.entity;

public interface OfflinePlayer {

	String getName();

	Player getPlayer();
}
