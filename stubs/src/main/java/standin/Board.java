/* Stand-in for a Bukkit 1.8.8 server, written from the plugin's calls: a scoreboard with its one objective. */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Board implements Scoreboard, Objective {

	public DisplaySlot slot;
	public String title;
	/** Entry name to score, for the entries whose score was set. */
	public final Map<String, Integer> scores = new LinkedHashMap<>();

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		return this;
	}

	@Override
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	@Override
	public void setDisplayName(String displayName) {
		title = displayName;
	}

	@Override
	public Score getScore(OfflinePlayer entry) {
		return score -> scores.put(entry.getName(), score);
	}
}
