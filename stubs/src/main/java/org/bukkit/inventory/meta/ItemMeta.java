/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);

	void setLore(List<String> lore);
}
