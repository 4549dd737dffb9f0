// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server: one world, the players that join at the console, the plugins of plugins/, their events,
 * commands and tasks. Everything the plugins do is printed and kept in the log.
 */
public class CraftServer implements Server, PluginManager, Messenger, BukkitScheduler, ScoreboardManager,
		ConsoleCommandSender {

	private final PrintStream out;
	private final List<String> log = Collections.synchronizedList(new ArrayList<>());
	private final CraftWorld world = new CraftWorld(this, "world");
	private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<SimpleEntry<Listener, Method>> handlers = new CopyOnWriteArrayList<>();
	private final Set<SimpleEntry<Plugin, String>> channels = new HashSet<>();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Scheduler");
		thread.setDaemon(true);
		return thread;
	});
	private boolean stopped;

	/**
	 * Prints to out, when given, and becomes the server of Bukkit and LuckPerms.
	 */
	public CraftServer(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
		register.setAccessible(true);
		register.invoke(null, luckPerms(LuckPerms.class, null));
	}

	/**
	 * The small LuckPerms behind the real API: getUserManager().getUser(uuid).getPrimaryGroup() answers the group
	 * the player joined with.
	 */
	private static Object luckPerms(Class<?> type, String group) {
		return Proxy.newProxyInstance(CraftServer.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getUserManager":
				return luckPerms(UserManager.class, null);
			case "getUser":
				for (CraftPlayer player : ((CraftServer) Bukkit.getServer()).players) {
					if (player.getUniqueId().equals(args[0])) {
						return luckPerms(User.class, player.getGroup());
					}
				}
				return null;
			case "getPrimaryGroup":
				return group;
			default:
				throw new UnsupportedOperationException("the stand-in LuckPerms has no " + method.getName());
			}
		});
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		jars = jars == null ? new File[0] : jars;
		// Plugins load and enable in the order of their jar file names, and plugin.yml's depend
		// and softdepend entries are not read, unlike Bukkit, which orders plugins by them.
		Arrays.sort(jars);
		for (File jar : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader()));
		}
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) {
			server.console(line);
		}
		server.stop();
	}

	/**
	 * Loads the plugin whose plugin.yml the loader holds: its main class, data folder plugins/NAME and commands.
	 */
	public void load(ClassLoader loader) throws Exception {
		URL description = loader instanceof URLClassLoader ? ((URLClassLoader) loader).findResource("plugin.yml")
				: loader.getResource("plugin.yml");
		Map<String, Object> yaml;
		try (InputStream in = description.openStream()) {
			yaml = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yaml.get("main"), true, loader).newInstance();
		Map<?, ?> commands = (Map<?, ?>) yaml.get("commands");
		List<String> names = new ArrayList<>();
		for (Object command : commands == null ? Collections.emptySet() : commands.keySet()) {
			names.add(command.toString());
		}
		plugin.init(this, (String) yaml.get("name"), loader, names);
		plugins.add(plugin);
	}

	public void enable() {
		for (JavaPlugin plugin : plugins) {
			print("Enabling " + plugin.getName());
			try {
				plugin.onEnable();
			} catch (Throwable e) {
				print("error enabling " + plugin.getName() + ": " + e);
			}
		}
	}

	public void stop() {
		if (stopped) {
			return;
		}
		stopped = true;
		for (JavaPlugin plugin : plugins) {
			print("Disabling " + plugin.getName());
			// An exception from onDisable is not caught, so it stops the later plugins from being
			// disabled and the scheduler from being shut down, where Bukkit logs it and goes on.
			plugin.onDisable();
		}
		scheduler.shutdownNow();
	}

	public void print(String line) {
		log.add(line);
		if (out != null) {
			out.println(line);
		}
	}

	public List<String> getLog() {
		return log;
	}

	public static String place(Location location) {
		return location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ();
	}

	/**
	 * One console line of the stand-in's console; a wrong one is answered with an error line. The server is the main
	 * thread's lock: its tasks run only between lines and while the console waits.
	 */
	public synchronized void console(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "":
				return;
			case "join":
				join(words[1], words.length > 2 ? words[2] : "default");
				return;
			case "quit":
				CraftPlayer leaving = player(words[1]);
				PlayerQuitEvent quit = new PlayerQuitEvent(leaving, "\u00A7e" + leaving.getName() + " left the game");
				callEvent(quit);
				if (quit.getQuitMessage() != null) {
					broadcastMessage(quit.getQuitMessage());
				}
				players.remove(leaving);
				return;
			case "op":
				player(words[1]).setOp(true);
				return;
			case "block":
				world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
						Material.valueOf(words[4]));
				return;
			case "weather":
				callEvent(new WeatherChangeEvent());
				return;
			case "explode":
				callEvent(new ExplosionPrimeEvent());
				return;
			case "mob":
				callEvent(new EntitySpawnEvent());
				return;
			case "wait":
				long ticks = Long.parseLong(words[1]);
				if (ticks > 0) {
					wait(ticks * 50);
				}
				return;
			case "stop":
				stop();
				return;
			default:
				act(player(words[0]), words, line.trim().substring(line.trim().indexOf(' ') + 1));
			}
		} catch (Exception e) {
			print("error: " + e);
		}
	}

	private void act(CraftPlayer player, String[] words, String rest) throws Exception {
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			for (JavaPlugin plugin : plugins) {
				PluginCommand command = plugin.getCommand(label);
				if (command != null) {
					command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
					return;
				}
			}
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		String text = rest.substring(words[1].length()).trim();
		Block feet = player.getLocation().getBlock();
		switch (words[1]) {
		case "chat":
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
			callEvent(chat);
			if (!chat.isCancelled()) {
				print("chat: " + String.format(chat.getFormat(), player.getName(), text));
			}
			return;
		case "hold":
			player.setHeldSlot(Integer.parseInt(words[2]));
			return;
		case "use":
			Action action = Action.valueOf(words[2]);
			callEvent(new PlayerInteractEvent(player, action,
					action.name().endsWith("_BLOCK") ? new CraftBlock(world, 0, 0, 0, Material.valueOf(words[3])) : null));
			return;
		case "click":
			callEvent(player.click(Integer.parseInt(words[2])));
			return;
		case "move":
			Location to = player.getLocation();
			to.setX(Double.parseDouble(words[2]));
			to.setY(Double.parseDouble(words[3]));
			to.setZ(Double.parseDouble(words[4]));
			player.setLocation(to);
			callEvent(new PlayerMoveEvent(player));
			return;
		case "place":
			BlockPlaceEvent place = new BlockPlaceEvent(player);
			callEvent(place);
			if (!place.isCancelled()) {
				((CraftBlock) feet).setType(Material.valueOf(words[2]));
				print("block " + feet + " is now " + words[2]);
			}
			return;
		case "break":
			BlockBreakEvent breaking = new BlockBreakEvent(player);
			callEvent(breaking);
			if (!breaking.isCancelled()) {
				((CraftBlock) feet).setType(Material.AIR);
				print("block " + feet + " is now AIR");
			}
			return;
		case "sign":
			String[] lines = Arrays.copyOf((text + "|||").split("\\|", -1), 4);
			callEvent(new SignChangeEvent(player, lines));
			print("sign at " + feet + ": " + String.join("|", lines));
			return;
		case "drop":
			callEvent(new PlayerDropItemEvent(player));
			return;
		case "pickup":
			callEvent(new PlayerPickupItemEvent(player));
			return;
		case "hunger":
			callEvent(new FoodLevelChangeEvent(player));
			return;
		case "damage":
			callEvent(new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(words[2])));
			return;
		case "die":
			callEvent(new PlayerDeathEvent(player));
			return;
		case "respawn":
			callEvent(new PlayerRespawnEvent(player));
			return;
		case "ping":
			player.getHandle().ping = Integer.parseInt(words[2]);
			return;
		case "look":
			player.look().forEach(this::print);
			return;
		default:
			throw new IllegalArgumentException("unknown action " + words[1]);
		}
	}

	public CraftPlayer join(String name, String group) {
		if (getPlayerExact(name) != null) {
			throw new IllegalArgumentException(name + " is already online");
		}
		Location spawn = new Location(world, 0.5, 64, 0.5);
		CraftPlayer player = new CraftPlayer(this, name, group, spawn);
		players.add(player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
		callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return player;
	}

	public CraftPlayer player(String name) {
		CraftPlayer player = getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	private CraftPlayer getPlayerExact(String name) {
		for (CraftPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Messenger getMessenger() {
		return this;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public Collection<? extends CraftPlayer> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<>(players));
	}

	@Override
	public World getWorld(String name) {
		// The name is matched case-sensitively, where CraftBukkit looks worlds up by the
		// lower-cased name.
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	@Override
	public int getMaxPlayers() {
		// A fixed 20, where CraftBukkit answers the max-players setting of its server.
		return 20;
	}

	/**
	 * The owner argument is ignored, where Bukkit keeps it as the new inventory's holder.
	 */
	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0) {
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		}
		return new CraftInventory(title, size);
	}

	/**
	 * The online player of that name, else the one whose name starts with it (ignoring case), the shortest first.
	 */
	@Override
	public CraftPlayer getPlayer(String name) {
		CraftPlayer found = getPlayerExact(name);
		if (found != null) {
			return found;
		}
		for (CraftPlayer player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	/**
	 * Printed once rather than sent to each player, and the count is of every online player, where
	 * Bukkit counts the players with the user broadcast permission that it sent the message to.
	 */
	@Override
	public int broadcastMessage(String message) {
		print("broadcast: " + message);
		return players.size();
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found, and EventHandler's priority and ignoreCancelled are not
		// read: handlers run in registration order and get cancelled events too, where Bukkit
		// orders them by priority and keeps cancelled events from handlers marked ignoreCancelled.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/**
	 * Calls each handler that takes the event; one that throws is reported and the others still run.
	 */
	@Override
	public void callEvent(Event event) {
		for (SimpleEntry<Listener, Method> handler : handlers) {
			Method method = handler.getValue();
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					print("error in " + method.getDeclaringClass().getSimpleName() + "." + method.getName() + ": " + e.getCause());
				} catch (ReflectiveOperationException e) {
					print("error in " + method.getName() + ": " + e);
				}
			}
		}
		if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
			print("cancelled: " + event.getClass().getSimpleName());
		}
	}

	@Override
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		channels.add(new SimpleEntry<>(plugin, channel));
	}

	public void checkOutgoingChannel(Plugin plugin, String channel) {
		if (!channels.contains(new SimpleEntry<>(plugin, channel))) {
			throw new IllegalArgumentException("Plugin not registered to send on channel " + channel);
		}
	}

	/**
	 * Runs the task on the scheduler's own thread holding the main thread's lock; an error it throws is reported and
	 * the task goes on.
	 */
	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A period of 0 ticks makes scheduleAtFixedRate throw IllegalArgumentException, where
		// Bukkit runs such a task every tick; one tick is taken as 50 ms.
		scheduler.scheduleAtFixedRate(() -> {
			synchronized (this) {
				try {
					task.run();
				} catch (Throwable e) {
					print("error in a task: " + e);
				}
			}
		}, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		// Every task gets the id 1, where Bukkit hands out a distinct id per task.
		return 1;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new CraftScoreboard();
	}

	@Override
	public void sendMessage(String message) {
		print("console <- " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
