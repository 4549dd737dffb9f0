// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Snowball;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/**
 * A snowball that has landed where its shooter looked.
 */
public class CraftSnowball implements Snowball {

	private final UUID uuid = UUID.randomUUID();
	private final ProjectileSource shooter;
	private Location location;

	public CraftSnowball(ProjectileSource shooter, Location location) {
		this.shooter = shooter;
		this.location = location;
	}

	@Override
	public ProjectileSource getShooter() {
		return shooter;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	/**
	 * The velocity is ignored in this stub, unlike CraftBukkit, which sets the snowball's motion.
	 */
	@Override
	public void setVelocity(Vector velocity) {
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}
}
