/*
 * Holds lobby state shared across the plugin: chat strings built from config, player lists other
 * classes read and change, and the per-player sidebar builder. Static fields are set in the order
 * they are written, the first time Var is used. That is why prefix must come before noperm and
 * use, which are built from it.
 */
package net.zenriro.lobby.storage;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;
import net.zenriro.lobby.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Var {

    /**
     * Captured at class load, so Main.getPlugin() must already be set when Var is first used.
     * loadScoreboard takes the plugin's current config again, as reloadConfig replaces it.
     */
    static FileConfiguration cfg = Main.getPlugin().getConfig();

    /**
     * Builds p's own sidebar and gives it to p, replacing the board p had. Callers rebuild it for
     * every online player, so that each sees their own name.
     */
    public static void loadScoreboard(Player p) {
        cfg = Main.getPlugin().getConfig();
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        Scoreboard board = manager.getNewScoreboard();
        Objective objective = board.registerNewObjective("lobby", "dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard.title")));

        // Each sidebar line is an entry named by a fake offline-player string. Entries must be
        // unique, so each blank separator gets its own distinct colour code.
        Score leer0 = objective.getScore(Bukkit.getOfflinePlayer("§f"));
        Score usernametext = objective.getScore(Bukkit.getOfflinePlayer("§6Username"));
        Score username = objective.getScore(Bukkit.getOfflinePlayer("§8»   " + "§7" + p.getName()));

        Score leer1 = objective.getScore(Bukkit.getOfflinePlayer("§l"));
        Score onplayerstext = objective.getScore(Bukkit.getOfflinePlayer("§6Players:"));
        Score onplayers = objective.getScore(Bukkit.getOfflinePlayer("§8»   " + "§7" + Bukkit.getOnlinePlayers().size()));

        Score leer2 = objective.getScore(Bukkit.getOfflinePlayer("§b"));
        Score ts3text = objective.getScore(Bukkit.getOfflinePlayer("§6Teamspeak:"));
        Score ts3ip = objective.getScore(Bukkit.getOfflinePlayer("§8»   " + "§7" + cfg.getString("scoreboard.TeamspeakIP")));

        Score leer3 = objective.getScore(Bukkit.getOfflinePlayer("§k"));
        Score webtext = objective.getScore(Bukkit.getOfflinePlayer("§6Website:"));
        Score website = objective.getScore(Bukkit.getOfflinePlayer("§8»   " + "§7" + cfg.getString("scoreboard.Website")));

        Score leer4 = objective.getScore(Bukkit.getOfflinePlayer("§r"));


        // Lines are sorted by score, highest at the top, and only entries given a score are shown.
        // With Teamspeak off, scores 5, 4 and 3 are skipped, so the sidebar runs from 12 to 6 and
        // then 2 to 0. The gap has no effect, because only the order counts.
        leer0.setScore(12);

        if(cfg.getBoolean("scoreboard.show.Username", true)) {
            usernametext.setScore(11);
            username.setScore(10);

            leer1.setScore(9);
        }

        if(cfg.getBoolean("scoreboard.show.OnlinePlayers", true)) {
            onplayerstext.setScore(8);
            onplayers.setScore(7);

            leer2.setScore(6);
        }

        if(cfg.getBoolean("scoreboard.show.Teamspeak", true)) {
            ts3text.setScore(5);
            ts3ip.setScore(4);

            leer3.setScore(3);
        }

        if(cfg.getBoolean("scoreboard.show.Website", true)) {
            webtext.setScore(2);
            website.setScore(1);

            leer4.setScore(0);
        }

        p.setScoreboard(board);
    }

    /**
     * Read once when Var is set up, so after a config reload prefix and noperm keep their old
     * text, unlike the sidebar, which rereads cfg on every call.
     */
    private static String prefix = ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("message.Prefix"));
    private static String noperm = Var.prefix + ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("message.NoPerm"));
    /**
     * Ends with "/" so callers can append the command usage.
     */
    private static String use = Var.prefix + "§cBitte benutze §7- §e/";
    /**
     * Plain ArrayList and HashMap without synchronization, so they must only be touched from the
     * server's main thread.
     */
    public static ArrayList<Player> build = new ArrayList<>();
    public static ArrayList<Player> hide = new ArrayList<>();
    public static ArrayList<Player> hideteam = new ArrayList<>();
    public static ArrayList<Player> fly = new ArrayList<>();
    public static HashMap<Player, String> pet = new HashMap<>();


    public static String getPrefix() {
        return Var.prefix;
    }
    public static String getNoperm() {
        return Var.noperm;
    }
    public static String getUse() {
        return Var.use;
    }


}
