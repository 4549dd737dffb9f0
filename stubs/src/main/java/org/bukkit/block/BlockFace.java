// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.block;

public enum BlockFace {
	DOWN(-1);

	private final int modY;

	BlockFace(int modY) {
		this.modY = modY;
	}

	public int getModY() {
		return modY;
	}
}
