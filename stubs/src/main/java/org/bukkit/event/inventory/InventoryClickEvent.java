// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final HumanEntity whoClicked;
	private final InventoryType.SlotType slotType;
	private final ItemStack currentItem;
	private final Inventory clickedInventory;

	/**
	 * Takes the clicker, item and inventory as given, whereas Spigot derives them from an
	 * InventoryView and slot.
	 */
	public InventoryClickEvent(HumanEntity whoClicked, InventoryType.SlotType slotType, ItemStack currentItem,
			Inventory clickedInventory) {
		this.whoClicked = whoClicked;
		this.slotType = slotType;
		this.currentItem = currentItem;
		this.clickedInventory = clickedInventory;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}
}
