package net.zenriro.lobby;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;

import standin.Server;
import standin.User;

/**
 * Starts the stand-in server in target/ from an empty plugins/ folder, with the plug-in from
 * target/classes joined by its plugin.yml and Main; the tests type the lines a user would.
 */
public abstract class ServerTest {

	static final String PREFIX = "§6Lobby §8| §7";
	static final String NOPERM = PREFIX + "§cDu hast keine Berechtigung!";

	@Before
	public void startServer() throws Exception {
		delete(new File("plugins"));
		Server.start(new File("classes"));
	}

	private static void delete(File file) {
		File[] inside = file.listFiles();
		for (int i = 0; inside != null && i < inside.length; i++) {
			delete(inside[i]);
		}
		file.delete();
	}

	static void type(String... lines) {
		for (String line : lines) {
			Server.line(line);
		}
	}

	static User player(String name) {
		return Server.online.get(name);
	}

	static boolean got(String name, String line) {
		return player(name).lines.contains(line);
	}

	static String last(String name) {
		return player(name).lines.get(player(name).lines.size() - 1);
	}

	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/sLobby/" + name));
	}

	static void edit(String path, Object value) throws IOException {
		YamlConfiguration config = file("config.yml");
		config.set(path, value);
		config.save(new File("plugins/sLobby/config.yml"));
	}

	/** Ann, an admin, sets the spawn with the barrier at 3.5 65 -2.5; then Dan joins. */
	static void spawn() {
		type("join Ann sLobby.Admin sLobby.Team sLobby.Builder", "Ann move 3.5 65 -2.5 90 0", "Ann hold 4", "Ann use", "join Dan");
	}

	static void assertLobby(User user) {
		assertEquals(GameMode.SURVIVAL, user.mode);
		assertEquals(20, user.health, 0);
		assertEquals(20, user.maxHealth, 0);
		assertEquals(20, user.food);
		assertEquals(2017, user.level);
		assertEquals(345, user.inventory.getItem(3).getTypeId());
		assertEquals("351:10 \"§7Spieler §8» §aSichtbar §7§o<Rechtsklick>\" [§7Mache andere Spieler §cunsichtbar§7.]", user.inventory.getItem(5).toString());
	}
}
