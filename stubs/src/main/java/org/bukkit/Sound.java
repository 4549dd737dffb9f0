// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit;

/**
 * The sounds the plugin and its default YAML files name, by their 1.8 names.
 */
public enum Sound {
	CAT_MEOW, CLICK, ENDERMAN_TELEPORT, ITEM_BREAK, ITEM_PICKUP, LEVEL_UP, NOTE_PLING, ORB_PICKUP, SLIME_WALK, SLIME_WALK2
}
