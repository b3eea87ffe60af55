/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	void playSound(Location location, Sound sound, float volume, float pitch);

	Block getBlockAt(int x, int y, int z);
}
