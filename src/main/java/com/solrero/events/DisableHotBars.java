package com.solrero.events;

import com.solrero.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class DisableHotBars implements Listener {

	/**
	 * The hotbar is locked for everyone but the players in build mode, as Events.onBuild lets only them place.
	 */
	@EventHandler
	public void onClickAtHotBar(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getSlotType() == InventoryType.SlotType.QUICKBAR && !Main.build.contains(p)){
			e.setCancelled(true);
		}
	}
}
