// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A chest inventory with a title, or a player's 36 slots (0-8 the hotbar) and armour.
 */
public class CraftInventory implements PlayerInventory {

	private final String title;
	private final ItemStack[] items;
	private final ItemStack[] armour = new ItemStack[4];

	public CraftInventory(String title, int size) {
		this.title = title;
		items = new ItemStack[size];
	}

	@Override
	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
	}

	@Override
	public void setArmorContents(ItemStack[] armourItems) {
		Arrays.fill(armour, null);
		if (armourItems != null) {
			System.arraycopy(armourItems, 0, armour, 0, Math.min(4, armourItems.length));
		}
	}

	/**
	 * The items of slots from to to - 1, as "slot item", and the armour worn.
	 */
	public String describe(int from, int to) {
		StringBuilder text = new StringBuilder();
		for (int slot = from; slot < to; slot++) {
			if (items[slot] != null) {
				text.append(text.length() > 0 ? ", " : "").append(slot).append(' ').append(items[slot]);
			}
		}
		boolean bare = Arrays.stream(armour).allMatch(item -> item == null);
		return (text.length() > 0 ? text : "empty") + (bare ? "" : "; armour " + Arrays.toString(armour));
	}
}
