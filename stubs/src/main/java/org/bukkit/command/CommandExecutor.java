/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
