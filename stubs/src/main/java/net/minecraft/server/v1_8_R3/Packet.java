// Stand-in of CraftBukkit's server internals (v1_8_R3): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
