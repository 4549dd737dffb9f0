// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {

	private final HumanEntity entity;

	public FoodLevelChangeEvent(HumanEntity entity) {
		this.entity = entity;
	}

	public HumanEntity getEntity() {
		return entity;
	}
}
