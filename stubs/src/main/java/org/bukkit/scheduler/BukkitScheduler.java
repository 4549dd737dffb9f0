// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/**
	 * Runs the task on the main thread after delay ticks, then every period ticks (a tick is 50 ms).
	 */
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
