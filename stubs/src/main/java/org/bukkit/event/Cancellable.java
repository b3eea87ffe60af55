/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
