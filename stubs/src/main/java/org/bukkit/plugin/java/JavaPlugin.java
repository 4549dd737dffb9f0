// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private static final Map<Class<?>, JavaPlugin> PLUGINS = new ConcurrentHashMap<>();

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private Server server;
	private String name;
	private ClassLoader loader;
	private FileConfiguration config;

	/**
	 * Called by the server's plugin loader before onEnable: the name, the loader of the jar, and the commands of
	 * plugin.yml.
	 */
	public final void init(Server server, String name, ClassLoader loader, Collection<String> commandNames) {
		this.server = server;
		this.name = name;
		this.loader = loader;
		for (String command : commandNames) {
			commands.put(command.toLowerCase(), new PluginCommand(command, this));
		}
		PLUGINS.put(getClass(), this);
	}

	public final String getName() {
		return name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public final Server getServer() {
		return server;
	}

	public final File getDataFolder() {
		return new File("plugins", name);
	}

	/**
	 * The data folder's config.yml, with the jar's config.yml as its defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		try (InputStream in = resource("config.yml")) {
			if (in != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(in));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			// The failure goes to standard error here, where Bukkit logs it through the plugin's
			// logger.
			System.err.println("Could not save config.yml of " + name + ": " + e);
		}
	}

	public void saveDefaultConfig() {
		if (!new File(getDataFolder(), "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/**
	 * Copies the jar's file of that path into the data folder, keeping a file already there unless replace is set.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(getDataFolder(), resourcePath);
		// An existing file without replace is kept silently here, while Bukkit also logs a
		// warning.
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = resource(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * A class with no initialized plugin gives null here, where Bukkit throws instead.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(PLUGINS.get(clazz));
	}

	private InputStream resource(String path) throws IOException {
		URL url = loader instanceof URLClassLoader ? ((URLClassLoader) loader).findResource(path) : loader.getResource(path);
		return url == null ? null : url.openStream();
	}
}
