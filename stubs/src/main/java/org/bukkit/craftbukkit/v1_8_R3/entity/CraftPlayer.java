// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * A player of the stand-in server: what the plugin does to them is printed on the console.
 */
public class CraftPlayer implements Player {

	private final CraftServer server;
	private final String name;
	private final UUID uuid;
	private final String group;
	private final EntityPlayer handle = new EntityPlayer();
	private final CraftInventory inventory;
	private final Set<String> hidden = new LinkedHashSet<>();
	private Location location;
	private GameMode mode = GameMode.SURVIVAL;
	private double health = 20;
	private double healthScale = 20;
	private WeatherType weather;
	private Scoreboard scoreboard = new CraftScoreboard();
	private CraftInventory open;
	private int held;
	private boolean op;

	public CraftPlayer(CraftServer server, String name, String group, Location location) {
		this.server = server;
		this.name = name;
		this.group = group;
		this.location = location;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		inventory = new CraftInventory(name, 36);
		handle.playerConnection = new PlayerConnection(this);
	}

	/**
	 * Prints what the player is sent.
	 */
	public void tell(String what) {
		server.print(name + " <- " + what);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getGroup() {
		return group;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void setLocation(Location to) {
		location = to;
	}

	public void setHeldSlot(int slot) {
		held = slot;
	}

	/**
	 * A click on that slot of the open inventory, else of the player's own (0-8 are the hotbar).
	 */
	public InventoryClickEvent click(int slot) {
		CraftInventory clicked = open != null ? open : inventory;
		SlotType type = open == null && slot < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
		return new InventoryClickEvent(this, type, clicked.getItem(slot), clicked);
	}

	public List<String> look() {
		List<String> lines = new java.util.ArrayList<>(Arrays.asList(
				name + " at " + CraftServer.place(location) + " yaw " + location.getYaw() + " pitch " + location.getPitch() + ", "
						+ mode + ", health " + health + " scale " + healthScale + ", weather " + (weather != null ? weather : "of the world"),
				name + " holds slot " + held + ", hotbar " + inventory.describe(0, 9),
				name + " has open " + (open == null ? "nothing" : "\"" + open.getTitle() + "\": " + open.describe(0, 27)),
				name + " hides " + hidden));
		for (String line : ((CraftScoreboard) scoreboard).sidebar()) {
			lines.add(name + " sidebar: " + line);
		}
		return lines;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public Location getLocation() {
		Location copy = new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
		copy.setYaw(location.getYaw());
		copy.setPitch(location.getPitch());
		return copy;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Moves the player at once with no PlayerTeleportEvent, where Bukkit fires one that a plugin
	 * can cancel.
	 */
	@Override
	public boolean teleport(Location to) {
		tell("teleport to " + CraftServer.place(to));
		location = to;
		return true;
	}

	@Override
	public void setVelocity(Vector velocity) {
		tell("velocity " + velocity);
	}

	@Override
	public CraftInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	@Override
	public void setItemInHand(ItemStack item) {
		inventory.setItem(held, item);
	}

	@Override
	public InventoryView openInventory(Inventory opened) {
		open = (CraftInventory) opened;
		tell("inventory opened: \"" + open.getTitle() + "\"");
		// The view is empty and not tied to the opened inventory, unlike the view Bukkit returns.
		return new InventoryView() {
		};
	}

	@Override
	public void closeInventory() {
		open = null;
		tell("inventory closed");
	}

	@Override
	public void setGameMode(GameMode gameMode) {
		mode = gameMode;
		tell("game mode " + gameMode);
	}

	@Override
	public void sendMessage(String message) {
		tell("message: " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Answers op for any permission name, where Bukkit also grants permissions whose default
		// is true to players who are not op, and applies permission attachments.
		return op;
	}

	/**
	 * Refused, as Spigot does, unless the plugin registered the outgoing channel; prints the message's words.
	 */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		server.checkOutgoingChannel(source, channel);
		StringBuilder words = new StringBuilder();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) {
				words.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		tell("plugin message on " + channel + ":" + words);
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	@Override
	public void setPlayerWeather(WeatherType type) {
		weather = type;
	}

	@Override
	public void setHealth(double health) {
		// Any value is kept, where Bukkit throws IllegalArgumentException for health below 0 or
		// above the maximum.
		this.health = health;
	}

	@Override
	public void setHealthScale(double scale) {
		// Kept even when 0 or less, where Bukkit rejects a scale that is not above 0.
		healthScale = scale;
	}

	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		tell("sound " + sound + " " + volume + " " + pitch);
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player.getName())) {
			tell("player hidden: " + player.getName());
		}
	}

	@Override
	public void showPlayer(Player player) {
		if (hidden.remove(player.getName())) {
			tell("player shown: " + player.getName());
		}
	}

	/**
	 * The snowball lands at once, eight blocks along the look direction from the eyes.
	 */
	@Override
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		Vector look = location.getDirection();
		Location landing = new Location(location.getWorld(), location.getX() + 8 * look.getX(),
				location.getY() + 1.62 + 8 * look.getY(), location.getZ() + 8 * look.getZ());
		// A snowball is made whatever class is asked for, so the cast below throws
		// ClassCastException for any type that a snowball is not.
		CraftSnowball snowball = new CraftSnowball(this, landing);
		server.print("snowball launched by " + name + " lands at " + CraftServer.place(landing));
		server.callEvent(new ProjectileHitEvent(snowball));
		return projectile.cast(snowball);
	}
}
