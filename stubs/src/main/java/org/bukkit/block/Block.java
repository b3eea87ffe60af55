/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Block getRelative(BlockFace face);

	Material getType();

	int getTypeId();
}
