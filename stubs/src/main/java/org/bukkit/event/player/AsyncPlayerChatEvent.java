// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	private final String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * A String.format pattern over the player's name and the message; one that does not format is refused.
	 */
	public void setFormat(String format) {
		String.format(format, getPlayer().getName(), message);
		this.format = format;
	}
}
