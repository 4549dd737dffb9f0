// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Hands the command to its executor, or to the plugin's onCommand when none is set.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return (executor != null ? executor : owner).onCommand(sender, this, label, args);
	}
}
