/* Stand-in for a Bukkit 1.8.8 server, written from the plugin's calls: a player, who records and prints what it gets. */
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class User implements Player {

	public final String name;
	public final Set<String> permissions = new HashSet<>();
	/** Every line printed for this player: messages, titles, sounds and the rest. */
	public final List<String> lines = new ArrayList<>();
	public final Set<Player> hidden = new LinkedHashSet<>();
	public final Inv inventory = new Inv(36, "container.inventory");
	public Location location = new Location(Server.world, 0.5, 64, 0.5, 0, 0);
	public GameMode mode = GameMode.SURVIVAL;
	public double health = 20, maxHealth = 20;
	public int food = 20, level, held;
	public float exp, fallDistance;
	public boolean allowFlight, flying;
	public Vector velocity;
	public Inv menu;
	public Board board;

	public User(String name) {
		this.name = name;
	}

	void print(String line) {
		lines.add(line);
		System.out.println("[" + name + "] " + line);
	}

	void look() {
		print("at " + location + ", " + mode + ", health " + health + "/" + maxHealth + ", food " + food + ", level " + level
				+ ", exp " + exp + ", may fly " + allowFlight + ", flying " + flying);
		inventory.show(this, "slot ");
		print("held slot: " + held);
		if (menu != null) {
			print("menu: " + menu.getTitle() + " (" + menu.getSize() + " slots)");
			menu.show(this, "menu slot ");
		}
		print("hidden: " + hidden);
		if (board != null && board.slot == DisplaySlot.SIDEBAR) {
			print("sidebar: " + board.title);
			board.scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
					.forEach(entry -> print(entry.getValue() + " " + entry.getKey()));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Player getPlayer() {
		return Server.online.get(name);
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only names granted at join count; Bukkit also applies plugin.yml defaults and operator
		// status.
		return permissions.contains(permission);
	}

	@Override
	public Location getLocation() {
		return copy(location);
	}

	private static Location copy(Location at) {
		return new Location(at.getWorld(), at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch());
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		// Fires no PlayerTeleportEvent and always succeeds, unlike Bukkit.
		location = copy(to);
		print("teleport: " + location);
		return true;
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		print("velocity: " + velocity);
	}

	@Override
	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	@Override
	public Inv getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.at(held);
	}

	@Override
	public void setItemInHand(ItemStack item) {
		inventory.setItem(held, item);
	}

	@Override
	public GameMode getGameMode() {
		return mode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		menu = (Inv) inventory;
		return new InventoryView() {
		};
	}

	@Override
	public void setMaxHealth(double health) {
		// Health is not lowered to the new maximum as Bukkit does.
		maxHealth = health;
	}

	@Override
	public void setHealth(double health) {
		// Any value is stored; Bukkit throws for health below zero or above the maximum.
		this.health = health;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		print("potion: " + effect);
		return true;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		print("title: " + title + " | " + subtitle);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound: " + sound);
	}

	@Override
	public void playEffect(Location location, Effect effect, int data) {
		print("effect: " + effect);
	}

	@Override
	public void setFoodLevel(int value) {
		food = value;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		// Turning flight off leaves flying set, though Bukkit also lands the player.
		allowFlight = flight;
	}

	@Override
	public void setFlying(boolean value) {
		// Sets flying even when flight is not allowed, where Bukkit throws.
		flying = value;
	}

	@Override
	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	@Override
	public void kickPlayer(String message) {
		// No PlayerKickEvent fires before the quit, unlike Bukkit.
		print("kicked: " + message);
		Server.quit(this);
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		board = (Board) scoreboard;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof User && ((User) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
