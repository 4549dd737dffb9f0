/*
 * Plugin entry point: onEnable loads the three YAML folders, opens the BungeeCord outgoing
 * channel, starts a scoreboard refresh, registers listeners and commands, and only then stores
 * itself in the static plugin field. Static helpers serve the other classes: C translates & color
 * codes, ServerTP asks the proxy to move a player to another server, and spawnset and
 * spawnteleport write and read the spawn in Spawn.yml through locscfg, which is loaded once when
 * the class loads and then kept in memory. build is a shared static player list that nothing in
 * this class reads.
 */
package com.solrero.main;

import com.solrero.API.RankAPI;
import com.solrero.Menus.CompassMenu;
import com.solrero.commands.BuildCommand;
import com.solrero.commands.ClearChatCommand;
import com.solrero.commands.ClearCommand;
import com.solrero.commands.GameModeCommand;
import com.solrero.commands.HelpCommand;
import com.solrero.commands.InventorySeeCommand;
import com.solrero.commands.ReloadingConfigCommand;
import com.solrero.commands.SpawnCommand;
import com.solrero.events.DisableHotBars;
import com.solrero.events.Events;
import com.solrero.folders.GamesGUIFolder;
import com.solrero.folders.LobbySelectorFolder;
import com.solrero.folders.MessagesFolder;
import com.solrero.lobby.utils.FunGun;
import com.solrero.lobby.utils.LobbyItems;
import com.solrero.prefix.Language;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.abdullah.lobby.utils.BoardAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener{
	
    public static Main plugin;

	private GamesGUIFolder gamesGUIFolder;

	public GamesGUIFolder getGamesGUIFolder() {
		return gamesGUIFolder;
	}
	
	private LobbySelectorFolder lobbySelectorFolder;

	public LobbySelectorFolder getLobbySelectorFolder() {
		return lobbySelectorFolder;
	}
	
	private MessagesFolder messagesFolder;

	public MessagesFolder getMessagesFolder() {
		return messagesFolder;
	}
	
	public static String C(String message) {
	    return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	public static ArrayList<Player> build = new ArrayList<>();
	
	public static File getSpawnFile() {
		return new File("plugins/RootLobby_v1.0/Spawn.yml");
	}

	/**
	 * Loads Spawn.yml from disk on every call, unlike locscfg, so it sees what spawnset last saved
	 * but not any change that failed to save.
	 */
	public static FileConfiguration getSpawnFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getSpawnFile());
	}
	public static File locs = new File("plugins/RootLobby_v1.0", "Spawn.yml");
	public static YamlConfiguration locscfg = YamlConfiguration.loadConfiguration(locs);
	
	@Override
	public void onEnable (){

		gamesGUIFolder = new GamesGUIFolder("GamesGUI.yml", this, true);
		lobbySelectorFolder = new LobbySelectorFolder("LobbySelectorGUI.yml", this, true);
		messagesFolder = new MessagesFolder("Messages.yml", this, true);
		// The channel has to be registered here before ServerTP can send Connect messages on it.
		this.getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		this.getServer().getPluginManager().registerEvents(this, this);
		// refresh the ping and rank lines of every player's scoreboard once a second, on the main thread
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable(){
			
			@Override
			public void run(){
				for (Player p : Bukkit.getOnlinePlayers()){
					Scoreboard board = p.getScoreboard();		
					// Expects each player's scoreboard to already hold the teams P, R and PR;
					// getTeam returns null for a missing team, so such a player ends that run of
					// the loop with an exception.
					board.getTeam("P").setPrefix("§8➟ " + BoardAPI.getPing(p));
					board.getTeam("R").setPrefix(BoardAPI.prefix("§8➟ §f" + RankAPI.getRank(p)));
					board.getTeam("PR").setPrefix(BoardAPI.prefix("§8➟ " + RankAPI.getPlayer(p)));
				}
			}
			
		}, 20, 20);
		Bukkit.getConsoleSender().sendMessage(Language.Prefix + C("&ehas been enabled."));
		Bukkit.getConsoleSender().sendMessage(Language.Prefix + C("&ePlugin maded by: SampleDev"));
		
		Bukkit.getPluginManager().registerEvents(new DisableHotBars(), this);
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		Bukkit.getPluginManager().registerEvents(new LobbyItems(), this);
		Bukkit.getPluginManager().registerEvents(new CompassMenu(), this);
		Bukkit.getPluginManager().registerEvents(new FunGun(), this);
		
		getCommand("Build").setExecutor(new BuildCommand());
		getCommand("clear").setExecutor(new ClearCommand());
		getCommand("clearchat").setExecutor(new ClearChatCommand());
		getCommand("gamemode").setExecutor(new GameModeCommand());
		getCommand("gm").setExecutor(new GameModeCommand());
		// Without this setting the help command keeps its default handling; the value is read
		// before saveDefaultConfig runs below.
		if (getConfig().getBoolean("Settings.HelpCommand")) 
		getCommand("help").setExecutor(new HelpCommand());
		getCommand("invsee").setExecutor(new InventorySeeCommand());
		getCommand("reloadconfig").setExecutor(new ReloadingConfigCommand());
		getCommand("setspawn").setExecutor(new SpawnCommand());
		getCommand("spawn").setExecutor(new SpawnCommand());
	
		saveDefaultConfig();
		getConfig();
		
		// Set last, so the LobbyItems builders and ServerTP, which read Main.plugin, work only
		// once onEnable has returned.
		plugin = this;
	}
	
	@Override
	public void onDisable (){
	    Bukkit.getConsoleSender().sendMessage(Language.Prefix + C("&4has been disabled."));
		Bukkit.getConsoleSender().sendMessage(Language.Prefix + C("&ePlugin maded by: SampleDev"));
	
	}

	/**
	 * Writes the strings Connect and the target server name in the proxy's plugin-message format;
	 * any exception is caught and dropped, so a failed send reports nothing.
	 */
	public static void ServerTP( Player p, String Server ) {
	    try {
	        ByteArrayOutputStream b = new ByteArrayOutputStream();
	        DataOutputStream out = new DataOutputStream(b);
	        out.writeUTF("Connect");
	        out.writeUTF(Server);
	        p.getPlayer().sendPluginMessage( plugin, "BungeeCord", b.toByteArray());
	    } catch ( Exception e ) { }
	}
	/**
	 * locscfg is updated in memory before saving, so even when the save fails and the IOException
	 * is ignored, spawnteleport uses the new spot for the rest of the run.
	 */
	public static void spawnset(Player p) {
   	 	Location loc = p.getLocation();
   	 	locscfg.set("Spawn.X", loc.getX());
   	 	locscfg.set("Spawn.Y", loc.getY());
   	 	locscfg.set("Spawn.Z", loc.getZ());
   	 	locscfg.set("Spawn.Yaw", loc.getYaw());
   	 	locscfg.set("Spawn.Pitch", loc.getPitch());
   	 	locscfg.set("Spawn.World", loc.getWorld().getName());	
   	 	try {
			locscfg.save(locs);
		} catch (IOException e) {
			
		}
	}
	/**
	 * Starts from the player's location and overwrites every field from locscfg, with missing
	 * numbers reading as 0.0; any exception is logged to the console with the player's name
	 * instead of reaching the caller.
	 */
	public static void spawnteleport(Player p) {
		try {
		    Location loc = p.getLocation();
		    loc.setX(locscfg.getDouble("Spawn.X"));
		    loc.setY(locscfg.getDouble("Spawn.Y"));
		    loc.setZ(locscfg.getDouble("Spawn.Z"));
		    loc.setYaw((float) locscfg.getDouble("Spawn.Yaw"));
		    loc.setPitch((float) locscfg.getDouble("Spawn.Pitch"));
		    loc.setWorld(Bukkit.getWorld(locscfg.getString("Spawn.World")));
		    p.teleport(loc);
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage(Language.Prefix + C("&cCould not teleport " + p.getName() + " to the spawn: " + e));
		}
	}
}
