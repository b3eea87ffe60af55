/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
