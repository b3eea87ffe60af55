/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

	String getName();

	void sendTitle(String title, String subtitle);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location location, Effect effect, int data);

	void setFoodLevel(int value);

	void setLevel(int level);

	void setExp(float exp);

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void kickPlayer(String message);

	void setScoreboard(Scoreboard scoreboard);
}
