/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);
}
