// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Block getRelative(BlockFace face);

	Material getType();
}
