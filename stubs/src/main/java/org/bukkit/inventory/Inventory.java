// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.inventory;

public interface Inventory {

	String getTitle();

	void setItem(int index, ItemStack item);

	void clear();
}
