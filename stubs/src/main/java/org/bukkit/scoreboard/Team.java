// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.scoreboard;

public interface Team {

	void addEntry(String entry);

	/**
	 * 1.8 refuses a prefix of more than 16 characters with IllegalArgumentException.
	 */
	void setPrefix(String prefix);
}
