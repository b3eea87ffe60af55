/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.scoreboard;

import org.bukkit.entity.OfflinePlayer;

public interface Objective {

	void setDisplaySlot(DisplaySlot slot);

	void setDisplayName(String displayName);

	Score getScore(OfflinePlayer player);
}
