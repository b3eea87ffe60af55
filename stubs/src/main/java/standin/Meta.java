/* Stand-in for a Bukkit 1.8.8 server, written from the plugin's calls: an item's name and lore. */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

public class Meta implements ItemMeta {

	private String name;
	private List<String> lore;

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public void setDisplayName(String name) {
		this.name = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public Meta copy() {
		Meta meta = new Meta();
		meta.name = name;
		meta.setLore(lore);
		return meta;
	}

	@Override
	public String toString() {
		return "\"" + name + "\" " + lore;
	}
}
