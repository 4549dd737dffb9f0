// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * A world of settable blocks, air where none was set.
 */
public class CraftWorld implements World {

	private final CraftServer server;
	private final String name;
	private final Map<String, Material> blocks = new ConcurrentHashMap<>();

	public CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z, null);
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}

	/**
	 * Only prints the effect and its place, where CraftBukkit sends the effect to the players near
	 * that location.
	 */
	@Override
	public void playEffect(Location location, Effect effect, int data) {
		server.print("effect " + effect + " at " + CraftServer.place(location));
	}
}
