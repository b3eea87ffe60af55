/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
