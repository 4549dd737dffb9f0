// Stand-in of CraftBukkit's server internals (v1_8_R3): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {

	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		player.tell((chat.type == 2 ? "action bar: " : "message: ") + chat.component.getText());
	}
}
