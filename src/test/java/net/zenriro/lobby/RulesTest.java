/*
 * Checks the edge cases that the features rest on: a navigator with no games, how the team hiding
 * state treats players who join later, and which players the double jump passes over.
 */
package net.zenriro.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.User;

/** The branches and rules that the jobs rest on. */
public class RulesTest extends ServerTest {

	@Test
	public void navigatorWithoutGamesHoldsPanesAndTellsAdminsOnly() {
		spawn();
		// With no games set, all 27 menu slots are glass panes with id 160, and only Ann, the
		// admin, is told.
		type("Ann hold 3", "Ann use", "Dan hold 3", "Dan use");
		assertTrue(got("Ann", PREFIX + "§cEs wurde noch kein Spielmodus gesetzt!"));
		assertFalse(got("Dan", PREFIX + "§cEs wurde noch kein Spielmodus gesetzt!"));
		for (int slot = 0; slot < 27; slot++) {
			assertEquals(160, player("Dan").menu.getItem(slot).getTypeId());
		}
	}

	@Test
	public void teamHidingKeepsJoiningTeamMembersSeen() {
		spawn();
		// In the first hiding state Cid, with sLobby.YT, stays seen when he joins while Eve is
		// hidden. In the next state Fay, also sLobby.YT, is hidden when she joins.
		type("Dan hold 5", "Dan use", "join Cid sLobby.YT", "join Eve");
		assertEquals("[Ann, Dan, Eve]", player("Dan").hidden.toString());
		type("Dan use", "join Fay sLobby.YT");
		assertTrue(player("Dan").hidden.contains(player("Fay")));
	}

	@Test
	public void doubleJumpLeavesCreativeAndFeatherFlyersAlone() {
		spawn();
		// Cid flies by the feather and keeps allowFlight with no launch velocity, while Ann in
		// build mode is not given allowFlight in the air.
		type("join Cid sLobby.YT", "Cid invclick 31", "Cid move 0.5 70 0.5", "Cid fly", "Ann /build", "Ann move 0.5 70 0.5");
		User cid = player("Cid");
		assertTrue(cid.allowFlight);
		assertFalse(cid.flying);
		assertNull(cid.velocity);
		assertFalse(player("Ann").allowFlight);
	}
}
