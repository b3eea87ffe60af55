/* Stand-in for a Bukkit 1.8.8 server, written from the plugin's calls: loads the plugin and plays the players' part from typed lines. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static final Land world = new Land();
	public static final Map<String, User> online = new LinkedHashMap<>();
	public static JavaPlugin plugin;
	private static final List<Object[]> handlers = new ArrayList<>();
	private static Map<String, PluginCommand> commands;
	private static File source;

	/** Usage: java -jar this.jar PLUGIN_JAR_OR_CLASSES, run in the server's folder; then one action a line. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				line(line);
			}
		}
		plugin.onDisable();
	}

	/** A fresh server: nobody online, an empty world, the plugin loaded. */
	public static void start(File plugin) throws Exception {
		source = plugin;
		online.clear();
		world.blocks.clear();
		handlers.clear();
		load();
	}

	/** Loads the plugin in a class loader of its own, which looks in the plugin before its parent. */
	@SuppressWarnings("unchecked")
	private static void load() throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() }, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		commands = new HashMap<>();
		for (Object name : ((Map<Object, Object>) description.get("commands")).keySet()) {
			// Only the names under commands are registered; Bukkit also maps their aliases.
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public static void reload() {
		plugin.onDisable();
		handlers.clear();
		try {
			load();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void register(Listener listener) {
		// Only public methods are scanned; Bukkit also registers non-public handlers declared on
		// the listener's own class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public static <T extends Event> T fire(T event) {
		// Handlers run in registration order, and a cancelled event still reaches every handler;
		// Bukkit sorts by priority and skips handlers marked ignoreCancelled.
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return event;
	}

	private static boolean cancelled(User user, String action, Event event) {
		if (fire(event).isCancelled()) {
			user.print("cancelled: " + action);
			return true;
		}
		return false;
	}

	public static User join(String name, String... permissions) {
		User user = new User(name);
		user.permissions.addAll(Arrays.asList(permissions));
		online.put(name, user);
		String message = fire(new PlayerJoinEvent(user, "§e" + name + " joined the game.")).getJoinMessage();
		if (message != null) {
			Bukkit.broadcastMessage(message);
		}
		return user;
	}

	static void quit(User user) {
		String message = fire(new PlayerQuitEvent(user, "§e" + user.name + " left the game.")).getQuitMessage();
		online.remove(user.name);
		if (message != null) {
			Bukkit.broadcastMessage(message);
		}
	}

	/** One typed line, as the README lists them. */
	public static void line(String line) {
		String[] word = line.trim().split(" +");
		User user = online.get(word[0]);
		if (word[0].equals("join")) {
			join(word[1], Arrays.copyOfRange(word, 2, word.length));
		} else if (word[0].equals("setblock")) {
			world.set(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]), Integer.parseInt(word[4]));
		} else if (word[0].equals("reload")) {
			Bukkit.reload();
		} else if (user == null || word.length < 2) {
			System.out.println("Nobody online is called " + word[0]);
		} else if (word[1].startsWith("/")) {
			PluginCommand command = commands.get(word[1].substring(1).toLowerCase());
			if (command == null) {
				user.sendMessage("Unknown command");
				return;
			}
			try {
				// The result of onCommand is ignored and no plugin.yml permission is checked,
				// while Bukkit sends the usage text on false and refuses players without the
				// permission.
				command.getExecutor().onCommand(user, command, word[1].substring(1), Arrays.copyOfRange(word, 2, word.length));
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		} else {
			act(user, word);
		}
	}

	private static void act(User user, String[] word) {
		switch (word[1]) {
		case "hold":
			user.held = Integer.parseInt(word[2]);
			break;
		case "use":
			// Fires even with an empty hand, where a Bukkit server gets no right-click-air event.
			fire(new PlayerInteractEvent(user, Action.RIGHT_CLICK_AIR, user.inventory.getItem(user.held)));
			break;
		case "invclick":
			Inv clicked = user.menu != null ? user.menu : user.inventory;
			int slot = Integer.parseInt(word[2]);
			if (!cancelled(user, "invclick", new InventoryClickEvent(user, clicked.at(slot), clicked))) {
				// An uncancelled click just empties the slot; there is no cursor or click type as
				// in Bukkit.
				clicked.setItem(slot, null);
			}
			break;
		case "close":
			user.menu = null;
			break;
		case "move":
			Location from = user.location;
			user.location = new Location(world, Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]),
					word.length > 6 ? Float.parseFloat(word[5]) : from.getYaw(), word.length > 6 ? Float.parseFloat(word[6]) : from.getPitch());
			if (cancelled(user, "move", new PlayerMoveEvent(user))) {
				user.location = from;
			}
			break;
		case "fly":
			if (user.allowFlight && !cancelled(user, "fly", new PlayerToggleFlightEvent(user, !user.flying))) {
				user.flying = !user.flying;
			}
			break;
		case "break":
			if (!cancelled(user, "break", new BlockBreakEvent(user))) {
				world.set(Integer.parseInt(word[2]), Integer.parseInt(word[3]), Integer.parseInt(word[4]), 0);
			}
			break;
		case "place":
			if (!cancelled(user, "place", new BlockPlaceEvent(user))) {
				world.set(Integer.parseInt(word[2]), Integer.parseInt(word[3]), Integer.parseInt(word[4]), Integer.parseInt(word[5]));
			}
			break;
		case "drop":
			if (!cancelled(user, "drop", new PlayerDropItemEvent(user))) {
				user.inventory.setItem(user.held, null);
			}
			break;
		case "damage":
			if (!cancelled(user, "damage", new EntityDamageEvent(user))) {
				// Health drops by the raw amount, with no armor and no death at zero as on a
				// Bukkit server.
				user.health -= Double.parseDouble(word[2]);
			}
			break;
		case "hunger":
			if (!cancelled(user, "hunger", new FoodLevelChangeEvent(user))) {
				user.food--;
			}
			break;
		case "quit":
			quit(user);
			break;
		case "look":
			user.look();
			break;
		default:
			System.out.println("Unknown action " + word[1]);
		}
	}
}
