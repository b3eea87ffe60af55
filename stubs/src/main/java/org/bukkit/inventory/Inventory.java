/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.inventory;

public interface Inventory {

	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);

	void clear();

	String getTitle();
}
