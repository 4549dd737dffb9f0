// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {

	private final Projectile projectile;

	public ProjectileHitEvent(Projectile projectile) {
		this.projectile = projectile;
	}

	public Projectile getEntity() {
		return projectile;
	}
}
