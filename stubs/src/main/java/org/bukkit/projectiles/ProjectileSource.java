// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
