// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);

	void playEffect(Location location, Effect effect, int data);
}
