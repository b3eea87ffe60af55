/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit;

public enum Material {
	AIR(0), STAINED_GLASS_PANE(160), BARRIER(166), FEATHER(288), COMPASS(345), INK_SACK(351);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** null for an id that this stand-in does not name. */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
