/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.potion;

public abstract class PotionEffectType {

	public static final PotionEffectType BLINDNESS = new PotionEffectType() {
		@Override
		public String toString() {
			return "BLINDNESS";
		}
	};
}
