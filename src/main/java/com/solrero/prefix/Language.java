/*
 * Reads Settings.Prefix from the plugin config once, when the class loads, translating & color
 * codes.
 */
package com.solrero.prefix;

import com.solrero.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Language {

	public static final String Prefix = ChatColor.translateAlternateColorCodes('&', JavaPlugin.getPlugin(Main.class)
			.getConfig().getString("Settings.Prefix"));

}
