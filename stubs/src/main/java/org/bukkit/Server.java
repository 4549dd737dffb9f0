// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	BukkitScheduler getScheduler();

	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	World getWorld(String name);

	List<World> getWorlds();

	ScoreboardManager getScoreboardManager();

	int getMaxPlayers();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	Player getPlayer(String name);

	int broadcastMessage(String message);

	Messenger getMessenger();
}
