/* Stand-in for Bukkit 1.8.8's API, written from the plugin's calls. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public interface HumanEntity extends Entity {

	String getName();

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	InventoryView openInventory(Inventory inventory);

	/**
	 * Bukkit declares these health setters in Damageable, which HumanEntity inherits.
	 */
	void setMaxHealth(double health);

	void setHealth(double health);

	boolean addPotionEffect(PotionEffect effect);
}
