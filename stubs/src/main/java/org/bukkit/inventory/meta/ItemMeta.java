// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {

	void setDisplayName(String name);

	void setLore(List<String> lore);

	void addItemFlags(ItemFlag... flags);
}
