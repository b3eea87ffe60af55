/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
