package com.solrero;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in-process on this build's plugin (plugin.yml, then Main), in target/server, and
 * drives it with console lines.
 */
abstract class LobbyServer {

	static final File DATA = new File("plugins/RootLobby_v1.0");
	static final String PREFIX = "§8[§bLobby§8] ";

	CraftServer server;

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(null);
		server.load(getClass().getClassLoader());
		server.enable();
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * The lines printed while these console lines ran.
	 */
	List<String> run(String... lines) {
		int from = server.getLog().size();
		for (String line : lines) {
			server.console(line);
		}
		synchronized (server.getLog()) {
			return new ArrayList<>(server.getLog().subList(from, server.getLog().size()));
		}
	}

	static boolean printed(List<String> out, String text) {
		return out.stream().anyMatch(line -> line.contains(text));
	}

	static void assertPrinted(List<String> out, String... texts) {
		for (String text : texts) {
			assertTrue(printed(out, text), () -> "not printed: " + text + " in " + out);
		}
	}

	/**
	 * Sets a value in a file of the data folder, as an admin would edit it.
	 */
	static void edit(String file, String path, Object value) throws Exception {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(DATA, file));
		config.set(path, value);
		config.save(new File(DATA, file));
	}
}
