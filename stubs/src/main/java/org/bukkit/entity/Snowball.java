// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.entity;

public interface Snowball extends Projectile {
}
