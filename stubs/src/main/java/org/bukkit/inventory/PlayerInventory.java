// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	void setArmorContents(ItemStack[] items);
}
