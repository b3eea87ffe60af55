/*
 * Drives the plug-in end to end: each test starts from the fresh server that ServerTest builds,
 * types the lines a user would, then checks the messages, titles and sounds each player got, the
 * saved YAML files and the player state. Most tests call spawn() first, so Ann (admin, team and
 * builder) has set the spawn at 3.5 65 -2.5 facing yaw 90, and Dan, with no permissions, has
 * joined there. got and last read a player's recorded lines, so a test that clears them first
 * checks only what follows.
 */
package net.zenriro.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

import standin.Board;
import standin.Server;
import standin.User;

/** One test for each job of the plug-in, as a user runs it. */
public class JobsTest extends ServerTest {

	@Test
	public void startWritesTheDefaultsAndKeepsEditedValues() throws Exception {
		// The @Before start already wrote these defaults: the prefix, a jump pad multiplier of 5.5
		// and the website shown on the scoreboard.
		YamlConfiguration config = file("config.yml");
		assertEquals("&6Lobby &8| &7", config.getString("message.Prefix"));
		assertEquals(5.5, config.getDouble("settings.jumppads.multiply"), 0);
		assertTrue(config.getBoolean("scoreboard.show.Website"));
		// Level 5 is saved to disk and a second start runs over the same plugins folder; it must
		// keep 5 and not write the default back.
		edit("settings.Level", 5);
		// Standard output goes to a buffer so that the start message can be read; the UTF-8 here
		// matches the toString call below.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.start(new File("classes"));
		} finally {
			// This is restored in finally, so a failing start still leaves System.out working for
			// the later tests.
			System.setOut(out);
		}
		// The configured prefix &6Lobby &8| &7 appears here without its color codes.
		assertTrue(printed.toString("UTF-8").contains("Lobby | Plugin started!"));
		assertEquals(5, file("config.yml").getInt("settings.Level"));
		// Dan joins after the restart and takes the edited level 5, not the 2017 that assertLobby
		// expects.
		spawn();
		assertEquals(5, player("Dan").level);
	}

	@Test
	public void firstJoinWithoutSpawnGivesAdminsTheBarrierAndKicksOthers() {
		// No spawn is set yet. Ann has all three permissions and Bob has none.
		type("join Ann sLobby.Admin sLobby.Team sLobby.Builder");
		User bob = Server.join("Bob");
		User ann = player("Ann");
		assertEquals(GameMode.CREATIVE, ann.mode);
		// Slot 4 holds the barrier, id 166 with data 1, whose right click sets the spawn.
		assertEquals("166:1 \"§cSetspawn §7§o<Rechtsklick>\" [§7Mit diesen Item kannst du den Spawnpunkt setzen.]", ann.inventory.getItem(4).toString());
		assertEquals(Arrays.asList(PREFIX + "§7Es wurde noch §ckein §7Spawnpunkt gesetzt!",
				"title: §4Fehler | §c§lACHTUNG: §7Es wurde noch §ckein §7Spawnpunkt gesetzt!", "sound: WITHER_DEATH"), ann.lines);
		// Bob gets only the kick message and is gone from the online map afterwards.
		assertEquals(Arrays.asList("kicked: " + PREFIX + "§cEs ist ein §lFehler§c aufgetreten!"), bob.lines);
		assertNull(player("Bob"));
	}

	@Test
	public void barrierSavesTheSpawnAndReloads() {
		// Ann stands at 3.5 65 -2.5 with yaw 90 and holds slot 4, the barrier.
		type("join Ann sLobby.Admin", "Ann move 3.5 65 -2.5 90 0", "Ann hold 4");
		JavaPlugin before = Server.plugin;
		type("Ann use");
		// Using the barrier reloads the server, so Server.plugin is a new instance.
		assertNotSame(before, Server.plugin);
		// The spawn is saved as a map under Loc.Spawn, with its keys in the order World, X, Y, Z,
		// Yaw, Pitch.
		assertEquals("{World=world, X=3.5, Y=65.0, Z=-2.5, Yaw=90.0, Pitch=0.0}", file("spawnpoint.yml").getString("Loc.Spawn"));
		assertTrue(got("Ann", PREFIX + "§7Der Spawnpunkt wurde §aerfolgreich §7gesetzt."));
		assertTrue(got("Ann", "title: §aErfolgreich | §7Der Spawnpunkt wurde §aerfolgreich §7gesetzt."));
		assertTrue(got("Ann", "sound: LEVEL_UP"));
		// After the reload, Ann is back in the lobby state.
		assertLobby(player("Ann"));
	}

	@Test
	public void joinWithSpawnTeleportsAndGivesTheLobbyItems() {
		spawn();
		type("join Cid sLobby.YT");
		// Both the new player and the one who joined in spawn() land on the spawn with the lobby
		// items and no flight.
		for (User user : Arrays.asList(player("Cid"), player("Dan"))) {
			assertEquals("world 3.5 65.0 -2.5 90.0 0.0", user.location.toString());
			assertLobby(user);
			assertFalse(user.allowFlight || user.flying);
		}
		// Only sLobby.YT gives the feather in slot 31.
		assertEquals("288:0 \"§3Fly §7§o<Klick>\" [§7Du kannst §bfliegen§7.]", player("Cid").inventory.getItem(31).toString());
		assertNull(player("Dan").inventory.getItem(31));
		for (User user : Server.online.values()) {
			// No player sees a join broadcast.
			assertFalse(user.lines.toString().contains("joined"));
		}
	}

	@Test
	public void scoreboardShowsTheConfigAndFollowsItsReload() throws Exception {
		spawn();
		Board board = player("Dan").board;
		assertEquals("examplenet", board.title);
		// Each player's own board lists that player's name at score 10.
		assertEquals(10, (int) board.scores.get("§8»   §7Dan"));
		assertEquals(10, (int) player("Ann").board.scores.get("§8»   §7Ann"));
		assertEquals(7, (int) board.scores.get("§8»   §72"));
		assertEquals(4, (int) board.scores.get("§8»   §7examplenet.example"));
		assertEquals(1, (int) board.scores.get("§8»   §7www.examplenet.example"));
		// Teamspeak is turned off and the title is changed on disk, and Ann's reload must redraw
		// Dan's board with both changes.
		edit("scoreboard.show.Teamspeak", false);
		edit("scoreboard.title", "&aNeu");
		type("Ann /slobby reload");
		board = player("Dan").board;
		assertEquals("§aNeu", board.title);
		assertFalse(board.scores.containsKey("§6Teamspeak:"));
		assertFalse(board.scores.containsKey("§8»   §7examplenet.example"));
		assertEquals(2, (int) board.scores.get("§6Website:"));
	}

	@Test
	public void pluginInfo() {
		spawn();
		type("Dan /slobby");
		// Dan gets the four info lines and the title even without permissions, and LEVEL_UP is his
		// very last line.
		for (String line : new String[] { "§7Name: §6sLobby", "§7Author: §6jdoe", "§7Version: §e1.0.2", "§7Help: §c/slobby help" }) {
			assertTrue(got("Dan", PREFIX + line));
		}
		assertTrue(got("Dan", "title: §3sLobby | §7Plugin made by §cjdoe§7."));
		assertEquals("sound: LEVEL_UP", last("Dan"));
	}

	@Test
	public void helpIsForTheTeam() {
		spawn();
		// Ann's permissions allow the help list, and Dan gets only NOPERM.
		type("Ann /slobby help", "Dan /slobby help");
		assertTrue(got("Ann", PREFIX + "§6/slobby chatclear [cc] §8- §7Leert den Chat!"));
		assertTrue(got("Ann", PREFIX + "§6/slobby setgame <name> <postion> §8- §7Setzt einen Spielmodus im Navigator!"));
		assertEquals(NOPERM, last("Dan"));
	}

	@Test
	public void setSpawnByCommand() {
		spawn();
		player("Ann").lines.clear();
		// Ann's move keeps yaw 90 and pitch 0 from spawn(), so Eve, who joins afterwards, lands at
		// 10 70 10 facing the same way.
		type("Ann move 10 70 10", "Ann /slobby setspawn", "Dan /slobby setspawn", "join Eve");
		assertEquals(70, file("spawnpoint.yml").getDouble("Loc.Spawn.Y"), 0);
		// Ann's lines were cleared, so the command gives exactly the message and the title, with
		// no sound.
		assertEquals(Arrays.asList(PREFIX + "§7Der Spawnpunkt wurde §aerfolgreich §7gesetzt.",
				"title: §aErfolgreich | §7Der Spawnpunkt wurde §aerfolgreich §7gesetzt."), player("Ann").lines);
		assertEquals("world 10.0 70.0 10.0 90.0 0.0", player("Eve").location.toString());
		assertEquals(NOPERM, last("Dan"));
	}

	@Test
	public void reloadReadsTheConfigAgain() throws Exception {
		spawn();
		edit("settings.Level", 7);
		type("Ann /slobby reload", "Dan /slobby reload");
		assertEquals(PREFIX + "§7Die Config wurde erfolgreich reloaded.", last("Ann"));
		assertEquals(7, Server.plugin.getConfig().getInt("settings.Level"));
		assertEquals(NOPERM, last("Dan"));
	}

	@Test
	public void chatClearForEveryone() {
		spawn();
		player("Dan").lines.clear();
		type("Ann /slobby chatclear", "Ann /slobby cc", "Dan /slobby cc");
		List<String> lines = player("Dan").lines;
		// Two clears by Ann give Dan 2 × (200 blank lines + 1 notice) = 402 lines, so Dan's own cc
		// adds nothing to his lines, not even NOPERM.
		assertEquals(402, lines.size());
		assertEquals(200, Collections.frequency(lines.subList(0, 200), ""));
		assertEquals(PREFIX + "§7Der Chat wurde von §eAnn§7 geleert!", lines.get(200));
		assertEquals(lines.get(200), lines.get(401));
	}

	@Test
	public void setGameAddsItToTheNavigator() {
		spawn();
		// Ann holds slot 3, the compass, at 20 64 20 before setting the game.
		type("Ann hold 3", "Ann move 20 64 20", "Ann /slobby reload");
		JavaPlugin before = Server.plugin;
		type("Ann /slobby setgame Skywars 10");
		// setgame reloads the server as well, so the plugin instance changes.
		assertNotSame(before, Server.plugin);
		// The held item becomes Item.Skywars with its id, data and position 10, and Ann's location
		// goes to Loc.Skywars while Loc.Spawn stays.
		assertEquals("{Material=345, subID=0, Name=Skywars, Pos=10}", file("config.yml").getString("Item.Skywars"));
		assertEquals("{World=world, X=20.0, Y=64.0, Z=20.0, Yaw=90.0, Pitch=0.0}", file("spawnpoint.yml").getString("Loc.Skywars"));
		assertTrue(file("spawnpoint.yml").contains("Loc.Spawn.World"));
		assertTrue(got("Ann", PREFIX + "§7Das Spiel §8(§eSkywars§8)§7 wurde §aerfolgreich §7gesetzt!"));
		assertTrue(got("Ann", "title: §aErfolgreich | §7Das Spiel §8(§eSkywars§8)§7 wurde §aerfolgreich §7gesetzt!"));
		player("Ann").lines.clear();
		// An empty slot 7 gives the hold-an-item message, while a missing position and an unknown
		// subcommand each give the help line. Nothing is written for Empty, and Dan gets NOPERM.
		type("Ann hold 7", "Ann /slobby setgame Empty 2", "Ann /slobby setgame Skywars", "Ann /slobby nope", "Dan /slobby setgame X 1");
		assertEquals(Arrays.asList(PREFIX + "Bitte halte ein Item in deiner Hand.", PREFIX + "§7Help: §c/slobby help",
				PREFIX + "§7Help: §c/slobby help"), player("Ann").lines);
		assertFalse(file("config.yml").contains("Item.Empty"));
		assertEquals(NOPERM, last("Dan"));
	}

	@Test
	public void navigatorOpensTheMenuAndTeleports() {
		spawn();
		// Dan opens the navigator with the compass and clicks slot 10, where Pos=10 placed the
		// game.
		type("Ann hold 3", "Ann move 20 64 20", "Ann /slobby setgame Skywars 10", "Dan hold 3", "Dan use", "Dan invclick 10");
		User dan = player("Dan");
		assertEquals("§6Navigator", dan.menu.getTitle());
		assertEquals(27, dan.menu.getSize());
		// Unused slots hold stained glass pane data 10, as slot 26 does.
		assertEquals("160:10 \"-\" [null]", dan.menu.getItem(26).toString());
		assertEquals("345:0 \"§6Skywars\" [null]", dan.menu.getItem(10).toString());
		assertTrue(got("Dan", "sound: ARROW_HIT"));
		// The click teleports Dan to the game's saved location and plays ARROW_HIT.
		assertEquals("world 20.0 64.0 20.0 90.0 0.0", dan.location.toString());
		// Ann opens the menu before switching to build mode, and that menu still shows the game in
		// slot 10.
		type("Ann hold 3", "Ann use", "Ann /build", "Ann invclick 10");
		assertEquals("345:0 \"§6Skywars\" [null]", player("Ann").menu.getItem(10).toString());
	}

	@Test
	public void hidePlayersCyclesThroughThreeStates() {
		spawn();
		// Cid has sLobby.YT, and Eve joins only after Dan's first use.
		type("join Cid sLobby.YT", "Dan hold 5", "Dan use", "join Eve");
		User dan = player("Dan");
		// In the first state everyone but Cid is hidden, Eve too although she joined later, and
		// the dye data goes from 10 to 5.
		assertEquals("[Ann, Dan, Eve]", dan.hidden.toString());
		assertEquals(5, dan.inventory.getItem(5).getDurability());
		type("Dan use");
		// The second state also hides Cid, and the data becomes 8.
		assertEquals("[Ann, Dan, Eve, Cid]", dan.hidden.toString());
		assertEquals(8, dan.inventory.getItem(5).getDurability());
		type("Dan use");
		// The third use shows everyone again and restores data 10, the value that assertLobby
		// expects.
		assertTrue(dan.hidden.isEmpty());
		assertEquals(10, dan.inventory.getItem(5).getDurability());
		// Each of the three switches gives one blindness effect and one teleport sound.
		assertEquals(3, Collections.frequency(dan.lines, "potion: BLINDNESS 20 1"));
		assertEquals(3, Collections.frequency(dan.lines, "sound: ENDERMAN_TELEPORT"));
	}

	@Test
	public void flyFeatherToggles() {
		spawn();
		// Clicking slot 31 toggles the feather even though CancelledLSTN cancels the click's
		// effect on the inventory.
		type("join Cid sLobby.YT", "Cid invclick 31");
		User cid = player("Cid");
		assertTrue(cid.allowFlight && cid.flying);
		assertTrue(got("Cid", PREFIX + "§7Du kannst nun §3fliegen§7."));
		type("Cid invclick 31");
		assertFalse(cid.allowFlight || cid.flying);
		assertTrue(got("Cid", PREFIX + "§7Du kannst nun §cnicht §7mehr §3fliegen§7."));
		assertEquals(2, Collections.frequency(cid.lines, "sound: NOTE_PLING"));
	}

	@Test
	public void doubleJumpLaunchesFromTheAirOnly() {
		spawn();
		// Being in the air at y 70 gives Dan allowFlight for a double jump.
		type("Dan move 0.5 70 0.5");
		User dan = player("Dan");
		assertTrue(dan.allowFlight);
		type("Dan fly");
		// The fly attempt is cancelled and becomes a launch. Yaw 90 makes getDirection() (-1, 0,
		// 0), which is scaled by 3 with Y set to 1, and flight is taken away.
		assertTrue(got("Dan", "cancelled: fly"));
		assertFalse(dan.allowFlight || dan.flying);
		assertEquals(-3, dan.velocity.getX(), 1e-9);
		assertEquals(1, dan.velocity.getY(), 0);
		assertEquals(0, dan.velocity.getZ(), 1e-9);
		// With block 1 set under his feet, Dan stands on ground and gets no allowFlight.
		type("setblock 0 63 0 1", "Dan move 0.5 64 0.5");
		assertFalse(dan.allowFlight);
	}

	@Test
	public void jumpPadLaunchesOnItsBlockOnly() throws Exception {
		spawn();
		// A 147 at Dan's feet above a 42 launches him with CLOUD and ENDERDRAGON_WINGS: x is the
		// default multiplier 5.5 × direction -1 = -5.5, and Y is 1.
		type("setblock 5 64 5 147", "setblock 5 63 5 42", "Dan move 5.5 64 5.5");
		User dan = player("Dan");
		assertTrue(got("Dan", "effect: CLOUD"));
		assertTrue(got("Dan", "sound: ENDERDRAGON_WINGS"));
		assertEquals(-5.5, dan.velocity.getX(), 1e-9);
		assertEquals(1, dan.velocity.getY(), 0);
		dan.velocity = null;
		// A 147 with no 42 under it gives no launch, so the velocity stays null.
		type("setblock 6 64 6 147", "Dan move 6.5 64 6.5");
		assertNull(dan.velocity);
		// With settings.jumppads.boolean false and a reload, even the pad that worked does
		// nothing.
		edit("settings.jumppads.boolean", false);
		type("reload", "Dan move 5.5 64 5.5");
		assertNull(dan.velocity);
	}

	@Test
	public void buildModeToggles() {
		spawn();
		// Cid has the builder permission, and /build switches to creative with all 36 slots empty.
		type("join Cid sLobby.YT sLobby.Builder", "Cid /build");
		User cid = player("Cid");
		assertEquals(GameMode.CREATIVE, cid.mode);
		for (int slot = 0; slot < 36; slot++) {
			assertNull(cid.inventory.getItem(slot));
		}
		assertEquals(PREFIX + "§7Du kannst nun §abauen§7.", last("Cid"));
		type("Cid /build");
		// The second /build gives the lobby items back, including the feather for sLobby.YT.
		assertLobby(cid);
		assertEquals(288, cid.inventory.getItem(31).getTypeId());
		assertEquals(PREFIX + "§7Du kannst nun §cnicht §7mehr §cbauen§7.", last("Cid"));
		// Extra arguments give the usage line, and Dan, without the permission, gets NOPERM.
		type("Cid /build x", "Dan /build");
		assertEquals(PREFIX + "§cBitte benutze §7- §e/build", last("Cid"));
		assertEquals(NOPERM, last("Dan"));
	}

	@Test
	public void onlyBuildersBreakAndPlace() {
		spawn();
		// Outside build mode BuildLSTN cancels Dan's break and place: 0 63 0 stays 1 and 1 64 1
		// stays 0.
		type("setblock 0 63 0 1", "Dan break 0 63 0", "Dan place 1 64 1 1");
		assertEquals(1, Server.world.getBlockAt(0, 63, 0).getTypeId());
		assertEquals(0, Server.world.getBlockAt(1, 64, 1).getTypeId());
		// In build mode Ann can do both.
		type("Ann /build", "Ann break 0 63 0", "Ann place 1 64 1 1");
		assertEquals(0, Server.world.getBlockAt(0, 63, 0).getTypeId());
		assertEquals(1, Server.world.getBlockAt(1, 64, 1).getTypeId());
	}

	@Test
	public void lobbyKeepsItemsFoodAndHealth() {
		spawn();
		// Clicking, dropping, hunger and damage all leave Dan in the lobby state, with full
		// health, food 20 and the items in place.
		type("Dan invclick 5", "Dan hold 3", "Dan drop", "Dan hunger", "Dan damage 4");
		User dan = player("Dan");
		assertLobby(dan);
		type("Ann /build", "Ann invclick 5", "Ann drop");
		// In build mode the click and the drop are not cancelled.
		assertFalse(got("Ann", "cancelled: invclick"));
		assertFalse(got("Ann", "cancelled: drop"));
	}

	@Test
	public void quitLeavesBuildMode() {
		spawn();
		// Ann leaves while in build mode, and nobody sees a quit broadcast.
		type("Ann /build", "Ann quit");
		assertFalse(player("Dan").lines.toString().contains("left"));
		// Rejoining and typing /build enters build mode rather than leaving it, which shows that
		// quitting removed Ann from the build set.
		type("join Ann sLobby.Admin sLobby.Team sLobby.Builder", "Ann /build");
		assertEquals(GameMode.CREATIVE, player("Ann").mode);
		assertEquals(PREFIX + "§7Du kannst nun §abauen§7.", last("Ann"));
	}
}
