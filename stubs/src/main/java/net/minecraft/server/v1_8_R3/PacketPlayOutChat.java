// Stand-in of CraftBukkit's server internals (v1_8_R3): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {

	final IChatBaseComponent component;
	final byte type;

	/**
	 * Type 2 shows the text in the action bar, above the hotbar.
	 */
	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
