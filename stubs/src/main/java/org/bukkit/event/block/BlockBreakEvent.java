// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent implements Cancellable {

	public BlockBreakEvent(Player who) {
		super(who);
	}
}
