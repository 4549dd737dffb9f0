// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemMeta implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public CraftItemMeta() {
	}

	public CraftItemMeta(CraftItemMeta meta) {
		displayName = meta.displayName;
		setLore(meta.lore);
		flags.addAll(meta.flags);
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof CraftItemMeta)) {
			return false;
		}
		CraftItemMeta meta = (CraftItemMeta) other;
		// Only name, lore and flags are compared here, while CraftBukkit's meta also compares
		// enchantments and its other data.
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && flags.equals(meta.flags);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, flags);
	}

	@Override
	public String toString() {
		return (displayName != null ? " \"" + displayName + "\"" : "") + (lore != null ? " lore " + lore : "");
	}
}
