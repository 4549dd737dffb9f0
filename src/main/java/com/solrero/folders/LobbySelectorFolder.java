package com.solrero.folders;

import com.solrero.main.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file of the plugin's data folder, written from the jar's copy when it is missing.
 */
public class LobbySelectorFolder {

	private static File file;
	private static FileConfiguration config;

	public LobbySelectorFolder(String name, Main plugin, boolean saveDefault) {
		file = new File(plugin.getDataFolder(), name);
		if (saveDefault && !file.exists()) {
			plugin.saveResource(name, false);
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration getConfig() {
		return config;
	}
}
