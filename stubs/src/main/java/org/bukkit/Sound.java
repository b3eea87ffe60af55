/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit;

public enum Sound {
	LEVEL_UP, ENDERDRAGON_WINGS, NOTE_PLING, ENDERMAN_TELEPORT, ARROW_HIT, WITHER_DEATH
}
