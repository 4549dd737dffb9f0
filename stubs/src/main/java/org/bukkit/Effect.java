// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit;

public enum Effect {
	CRIT, FIREWORKS_SPARK, FLAME, HAPPY_VILLAGER, HEART, LAVA_POP
}
