// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/**
 * A block of the world, or, with a type of its own, a block that a player clicks.
 */
public class CraftBlock implements Block {

	private final CraftWorld world;
	private final int x;
	private final int y;
	private final int z;
	private final Material type;

	public CraftBlock(CraftWorld world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	@Override
	public Block getRelative(BlockFace face) {
		return new CraftBlock(world, x, y + face.getModY(), z, null);
	}

	@Override
	public Material getType() {
		return type != null ? type : world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	@Override
	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}
