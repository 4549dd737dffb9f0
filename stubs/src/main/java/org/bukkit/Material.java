// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit;

/**
 * The materials the plugin and its default YAML files name, by their 1.8 names.
 */
public enum Material {
	AIR, ANVIL, BED, BLAZE_ROD, BOOK, BOW, CHEST, COMPASS, DIAMOND_SWORD, EMERALD, ENCHANTMENT_TABLE, ENDER_CHEST,
	ENDER_PEARL, FISHING_ROD, GOLD_SWORD, GRASS, HOPPER, INK_SACK, IRON_SWORD, NETHER_STAR, SLIME_BLOCK, STICK, STONE,
	TNT, TRAPPED_CHEST
}
