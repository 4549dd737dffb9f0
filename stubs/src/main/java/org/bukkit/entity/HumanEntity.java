// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {

	String getName();

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	void setGameMode(GameMode mode);
}
