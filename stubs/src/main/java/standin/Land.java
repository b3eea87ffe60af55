/* Stand-in for a Bukkit 1.8.8 server, written from the plugin's calls: the one world, all air until a block is set. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class Land implements World {

	final Map<String, Integer> blocks = new HashMap<>();

	@Override
	public String getName() {
		// Fixed, unlike Bukkit's configured world name.
		return "world";
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Console only; no User records it, though Bukkit plays it to nearby players.
		System.out.println("[world] sound: " + sound);
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new Spot(x, y, z);
	}

	void set(int x, int y, int z, int id) {
		blocks.put(x + " " + y + " " + z, id);
	}

	private class Spot implements Block {

		private final int x, y, z;

		Spot(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public Block getRelative(BlockFace face) {
			return getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
		}

		@Override
		public Material getType() {
			return Material.getMaterial(getTypeId());
		}

		@Override
		public int getTypeId() {
			return blocks.getOrDefault(x + " " + y + " " + z, 0);
		}
	}
}
