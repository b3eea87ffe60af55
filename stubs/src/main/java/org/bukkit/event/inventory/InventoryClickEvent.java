/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final HumanEntity who;
	private final ItemStack current;
	private final Inventory inventory;

	public InventoryClickEvent(HumanEntity who, ItemStack current, Inventory inventory) {
		this.who = who;
		this.current = current;
		this.inventory = inventory;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	/**
	 * Gives the inventory it was built with; Bukkit gives the view's top inventory.
	 */
	public Inventory getInventory() {
		return inventory;
	}
}
