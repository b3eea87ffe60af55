/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.Meta;

public class ItemStack {

	private final int type;
	private final short damage;
	private Meta meta = new Meta();

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), amount, damage);
	}

	/**
	 * Drops the amount, which Bukkit keeps.
	 */
	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getTypeId() {
		return type;
	}

	public short getDurability() {
		return damage;
	}

	/**
	 * Never null here, even for AIR, unlike Bukkit.
	 */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = ((Meta) itemMeta).copy();
		return true;
	}

	@Override
	public String toString() {
		return type + ":" + damage + " " + meta;
	}
}
