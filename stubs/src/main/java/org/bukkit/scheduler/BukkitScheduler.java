// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/**
	 * Runs the task off the main thread after delay ticks, then every period ticks (a tick is 50 ms).
	 */
	int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
