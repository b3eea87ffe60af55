/*
 * Starts the lobby plugin: onEnable fills the config with defaults, then publishes the instance
 * through the static getPlugin, then binds the two commands and registers the event listeners. The
 * order matters. Var reads getPlugin() while its static fields are first set up, so the instance
 * must be stored before any command or listener can reach Var.
 */
package net.zenriro.lobby.main;

import net.zenriro.lobby.cmd.BuildCMD;
import net.zenriro.lobby.cmd.LobbyCMD;
import net.zenriro.lobby.listener.BuildLSTN;
import net.zenriro.lobby.listener.CancelledLSTN;
import net.zenriro.lobby.listener.DoupleJumpLSTN;
import net.zenriro.lobby.listener.FlyITEM;
import net.zenriro.lobby.listener.JoinLSTN;
import net.zenriro.lobby.listener.JumppadLSTN;
import net.zenriro.lobby.listener.NavigatorITEM;
import net.zenriro.lobby.listener.QuitLSTN;
import net.zenriro.lobby.listener.SetSpawnItem;
import net.zenriro.lobby.listener.SpielerVersteckenItem;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main plugin;

    /**
     * loadConfig can run before plugin is assigned because it only uses this instance's own
     * getConfig, not the static getPlugin.
     */
    public void onEnable() {
        loadConfig();
        plugin = this;
        System.out.println("Lobby | Plugin started!");
        loadCMD();
        loadLSTN();
    }

    /**
     * getCommand returns null for a name missing from plugin.yml, so both "slobby" and "build"
     * must be declared there or setExecutor throws.
     */
    private void loadCMD() {
        getCommand("slobby").setExecutor(new LobbyCMD());
        getCommand("build").setExecutor(new BuildCMD());
    }

    private void loadLSTN() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new JoinLSTN(), this);
        pm.registerEvents(new QuitLSTN(), this);
        pm.registerEvents(new SetSpawnItem(), this);
        pm.registerEvents(new SpielerVersteckenItem(), this);
        pm.registerEvents(new NavigatorITEM(), this);
        pm.registerEvents(new BuildLSTN(), this);
        pm.registerEvents(new CancelledLSTN(), this);
        pm.registerEvents(new DoupleJumpLSTN(), this);
        pm.registerEvents(new JumppadLSTN(), this);
        pm.registerEvents(new FlyITEM(), this);
    }

    /**
     * Keys already present in config.yml keep their values. copyDefaults(true) followed by
     * saveConfig writes only the missing keys with these defaults. For example, an existing
     * "settings.Level: 5" stays 5, while an absent "scoreboard.title" is written as "examplenet".
     */
    private void loadConfig() {
        getConfig().addDefault("message.Prefix", "&6Lobby &8| &7");
        getConfig().addDefault("message.NoPerm", "&cDu hast keine Berechtigung!");
        getConfig().addDefault("settings.Health", 20);
        getConfig().addDefault("settings.Level", 2017);
        getConfig().addDefault("settings.navigator.lines", 3);
        getConfig().addDefault("settings.doublejump.Y", 1);
        getConfig().addDefault("settings.doublejump.multiply", 3);
        getConfig().addDefault("settings.doublejump.boolean", true);
        getConfig().addDefault("settings.jumppads.plate", 147);
        getConfig().addDefault("settings.jumppads.block", 42);
        getConfig().addDefault("settings.jumppads.Y", 1);
        getConfig().addDefault("settings.jumppads.multiply", 5.5);
        getConfig().addDefault("settings.jumppads.boolean", true);
        getConfig().addDefault("scoreboard.title", "examplenet");
        getConfig().addDefault("scoreboard.TeamspeakIP", "examplenet.example");
        getConfig().addDefault("scoreboard.Website", "www.examplenet.example");
        getConfig().addDefault("scoreboard.show.OnlinePlayers", true);
        getConfig().addDefault("scoreboard.show.Username", true);
        getConfig().addDefault("scoreboard.show.Teamspeak", true);
        getConfig().addDefault("scoreboard.show.Website", true);
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public static Main getPlugin() {
        return plugin;
    }
}
