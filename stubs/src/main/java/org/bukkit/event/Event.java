/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.event;

/** Holds the cancelled state that every Cancellable event of this stand-in shares. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
