/*
 * Checks each job of the lobby plugin end to end. Every test drives the in-process server from
 * LobbyServer with console lines through run, then compares the printed lines exactly with
 * assertEquals or as substrings in any order with assertPrinted. Each test gets a fresh server,
 * but the data folder DATA stays on disk between tests. So a test that edits a YAML file deletes
 * it in finally, and the next start writes the default again.
 */
package com.solrero;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of the plugin, through the console of the stand-in server.
 */
class JobsTest extends LobbyServer {

	/**
	 * The hotbar a player gets on join or respawn, as look prints it; INK_SACK:10 is the "Players
	 * shown" state of the slot 8 toggle, which vanishItem flips to INK_SACK:8.
	 */
	static final String HOTBAR = "hotbar 0 COMPASS \"§aGames\", 2 BLAZE_ROD \"§6Fun Gun\", 6 CHEST \"§dGadgets\", "
			+ "8 INK_SACK:10 \"§aPlayers shown\"";

	@Test
	void startAndStop() throws Exception {
		// Stops the server the @BeforeEach method started, so that the start below enables the
		// plugin on an emptied data folder.
		server.stop();
		for (File file : DATA.listFiles()) {
			file.delete();
		}
		start();
		for (String file : new String[] {"config.yml", "GamesGUI.yml", "LobbySelectorGUI.yml", "Messages.yml"}) {
			assertTrue(new File(DATA, file).exists(), file);
		}
		assertTrue(new String(Files.readAllBytes(new File(DATA, "config.yml").toPath()), StandardCharsets.UTF_8).contains("SystemRanks:"));
		assertPrinted(server.getLog(), "Enabling RootLobby_v1.0", "console <- " + PREFIX + "§ehas been enabled.");
		assertPrinted(run("stop"), "Disabling RootLobby_v1.0", "console <- " + PREFIX + "§4has been disabled.");
	}

	@Test
	void join() {
		// The spawn is set first so the join has a target to teleport to; /setspawn needs op.
		run("join Op", "op Op", "Op move 5.5 65 5.5", "Op /setspawn");
		assertPrinted(run("join Ann", "Ann look"), "Ann <- teleport to world 5.5 65.0 5.5", "broadcast: §8[§a+§8] §7Ann",
				"Ann at world 5.5 65.0 5.5 yaw 0.0 pitch 0.0, SURVIVAL, health 2.0 scale 2.0, weather CLEAR",
				"Ann holds slot 0, " + HOTBAR, "Ann sidebar: §b§lLOBBY");
	}

	@Test
	void quit() {
		run("join Bea vip");
		// The quit broadcast colours the name by group: §a for vip here, against §7 for Ann in the
		// join test.
		assertEquals(asList("broadcast: §8[§c-§8] §aBea"), run("quit Bea"));
	}

	@Test
	void chat() {
		run("join Cal admin", "join Dee guest");
		// An admin's message gets the rank format and a guest's the plain <name> one; the third
		// line checks that a % comes out as typed.
		assertEquals(asList("chat: §cAdmin §8| §cCal §8» §fhi", "chat: <Dee> yo", "chat: §cAdmin §8| §cCal §8» §f50% off"),
				run("Cal chat hi", "Dee chat yo", "Cal chat 50% off"));
	}

	@Test
	void scoreboard() {
		run("join Eve", "join Bartholomew vip");
		// The sidebar shows the name cut to 10 letters, so "Bartholomew" becomes "Bartholome",
		// then the rank and then the ping.
		assertPrinted(run("Eve look", "Bartholomew look"), "Eve sidebar: §8➟ §7Eve§0", "Eve sidebar: §8➟ §f§7Member§9", "Eve sidebar: §8➟ §e0§b",
				"Bartholomew sidebar: §8➟ §aBartholome§0");
		// The ping of 150 is expected only after "wait 25", in the §2 colour RulesTest gives pings
		// from 140 to 239.
		List<String> out = run("Eve ping 150", "wait 25", "Eve look");
		assertPrinted(out, "Eve sidebar: §8➟ §2150§b");
		assertFalse(printed(out, "error"), out::toString);
	}

	@Test
	void lobbyProtection() {
		// Slot 3 is empty in HOTBAR, so the uses below meet only the block rules and trigger no
		// item's action.
		run("join Fin", "Fin hold 3");
		String interact = "cancelled: PlayerInteractEvent";
		String click = "cancelled: InventoryClickEvent";
		// Each action cancels exactly one event, in the order run; the clicks on slots 0 and 4 are
		// cancelled because Fin is not in build mode.
		assertEquals(asList("cancelled: FoodLevelChangeEvent", "cancelled: WeatherChangeEvent", "cancelled: EntityDamageEvent",
				"cancelled: ExplosionPrimeEvent", "cancelled: PlayerDropItemEvent", "cancelled: PlayerPickupItemEvent",
				"cancelled: EntitySpawnEvent", interact, interact, interact, interact, click, click),
				run("Fin hunger", "weather", "Fin damage LAVA", "explode", "Fin drop", "Fin pickup", "mob",
						"Fin use RIGHT_CLICK_BLOCK HOPPER", "Fin use RIGHT_CLICK_BLOCK ANVIL", "Fin use RIGHT_CLICK_BLOCK CHEST",
						"Fin use RIGHT_CLICK_BLOCK ENCHANTMENT_TABLE", "Fin click 0", "Fin click 4"));
		assertEquals(emptyList(), run("Fin use RIGHT_CLICK_BLOCK STONE", "Fin use LEFT_CLICK_BLOCK CHEST"));
	}

	@Test
	void buildMode() {
		run("join Gil", "op Gil");
		assertEquals(asList("cancelled: BlockPlaceEvent", "cancelled: BlockBreakEvent"), run("Gil place STONE", "Gil break"));
		List<String> out = run("Gil /build on", "Gil place STONE", "Gil break");
		// Three lines: the reply, then one block change each for place and break, with nothing
		// cancelled.
		assertEquals(3, out.size());
		assertPrinted(out, "Gil <- message: " + PREFIX + "§aBuild mode is on.", " is now STONE", " is now AIR");
		assertEquals(asList("Gil <- message: " + PREFIX + "§cBuild mode is off.", "cancelled: BlockPlaceEvent"),
				run("Gil /build off", "Gil place STONE"));
		// No argument gets the usage text, while an unknown word gets no reply at all.
		assertEquals(asList("Gil <- message: " + PREFIX + "§7Use §e/build on §7or §e/build off§7."), run("Gil /build"));
		assertEquals(emptyList(), run("Gil /build maybe"));
	}

	@Test
	void colouredSigns() {
		run("join Gus");
		assertPrinted(run("Gus sign &aA|&bB|&cC|&dD"), ": §aA|§bB|§cC|§dD");
	}

	@Test
	void deathAndRespawn() {
		// The spawn is away from Hal and /clear empties the hotbar, so the teleport and HOTBAR
		// below can only come from the death and respawn handling.
		run("join Hal", "op Hal", "Hal move 7.5 64 7.5", "Hal /setspawn", "Hal move 1 64 1", "Hal /clear");
		assertPrinted(run("Hal die", "Hal look"), "Hal <- teleport to world 7.5 64.0 7.5", HOTBAR);
		run("Hal /clear", "Hal move 1 64 1");
		assertPrinted(run("Hal respawn", "Hal look"), "Hal <- teleport to world 7.5 64.0 7.5", HOTBAR);
	}

	@Test
	void jumpPad() throws Exception {
		run("block 3 63 3 SLIME_BLOCK", "join Ivy");
		String at = " at world 3.5 64.0 3.5";
		// Yaw 0 and pitch 0 look along (-0.0, 0, 1); times 3 this gives x -0.0 and z 3.0, y is set
		// to 1.0, and the effects play at the pad's centre.
		assertEquals(asList("Ivy <- velocity -0.0,1.0,3.0", "effect HAPPY_VILLAGER" + at, "effect LAVA_POP" + at, "effect CRIT" + at,
				"effect FIREWORKS_SPARK" + at, "effect FLAME" + at, "Ivy <- sound SLIME_WALK2 100.0 100.0",
				"Ivy <- sound SLIME_WALK 100.0 100.0", "Ivy <- action bar: §aWhoosh!"), run("Ivy move 3.5 64 3.5"));
		// Quotes and a backslash in the message must reach the action bar unchanged after
		// /reloadconfig.
		edit("config.yml", "JumpPad.Message", "&aUp \"high\" \\o/");
		try {
			assertPrinted(run("op Ivy", "Ivy /reloadconfig", "Ivy move 3.5 64 3.5"), "Ivy <- action bar: §aUp \"high\" \\o/");
		} finally {
			// Deleting the file lets the next start write the default again.
			new File(DATA, "config.yml").delete();
		}
	}

	@Test
	void gamesMenu() {
		run("join Jay");
		// Holding the compass from slot 0, each of the four clicks, in air or on a block, opens
		// the Games menu once.
		List<String> out = run("Jay use RIGHT_CLICK_AIR", "Jay use LEFT_CLICK_AIR", "Jay use LEFT_CLICK_BLOCK STONE",
				"Jay use RIGHT_CLICK_BLOCK STONE", "Jay look");
		assertEquals(4, Collections.frequency(out, "Jay <- inventory opened: \"§8Games\""));
		assertPrinted(out, "9 DIAMOND_SWORD \"§aSkyWars\" lore [§7Click to play SkyWars!]", "17 FISHING_ROD \"§aFishing\", 18 NETHER_STAR",
				"22 EMERALD \"§aStore\", 26 BOOK \"§bLobby Selector\"");
	}

	@Test
	void gamesMenuClicks() throws Exception {
		run("join Kay", "op Kay", "Kay move 2.5 64 2.5", "Kay /setspawn", "Kay move 1 64 1", "Kay use RIGHT_CLICK_AIR");
		// Slot 9 sends a BungeeCord Connect, replies, clicks and closes the menu before the
		// cancel.
		assertEquals(asList("Kay <- plugin message on BungeeCord: Connect skywars",
				"Kay <- message: " + PREFIX + "§7Sending §7Kay §7(§7Member§7) to §eSkyWars§7...", "Kay <- sound CLICK 1.0 1.0",
				"Kay <- inventory closed", "cancelled: InventoryClickEvent"), run("Kay click 9"));
		// Slot 10 connects the same way but prints no close, so the menu stays open.
		assertEquals(asList("Kay <- inventory opened: \"§8Games\"", "Kay <- plugin message on BungeeCord: Connect bedwars",
				"Kay <- message: " + PREFIX + "§7Sending §7Kay §7(§7Member§7) to §eBedWars§7...", "Kay <- sound CLICK 1.0 1.0",
				"cancelled: InventoryClickEvent"), run("Kay use RIGHT_CLICK_AIR", "Kay click 10"));
		// The menu is still open from slot 10, so slot 11 is clicked without reopening it.
		assertPrinted(run("Kay click 11"), "Kay <- teleport to world 100.0 64.0 100.0", "Kay <- sound ENDERMAN_TELEPORT 1.0 1.0");
		assertPrinted(run("Kay use RIGHT_CLICK_AIR", "Kay click 18"), "Kay <- teleport to world 2.5 64.0 2.5",
				"Kay <- message: " + PREFIX + "§7Back at the spawn, §7Kay§7.", "Kay <- inventory closed");
		assertPrinted(run("Kay use RIGHT_CLICK_AIR", "Kay click 22"), "Kay <- message: " + PREFIX + "§7Visit our store at §estore.example.com§7!",
				"Kay <- sound ORB_PICKUP 1.0 1.0");
		run("Kay use RIGHT_CLICK_AIR");
		assertEquals(asList("Kay <- sound NOTE_PLING 1.0 1.0", "Kay <- message: " + PREFIX + "§cSOON!", "Kay <- inventory closed",
				"cancelled: InventoryClickEvent"), run("Kay click 26"));
		// Item 2 is switched off and its material removed, and item 7 becomes a Fun Gun;
		// /reloadconfig then reads the file again.
		edit("GamesGUI.yml", "Items.item2_ENABLED", false);
		edit("GamesGUI.yml", "Items.item2_MATERIAL", null);
		edit("GamesGUI.yml", "Items.item7_MATERIAL", "BLAZE_ROD");
		edit("GamesGUI.yml", "Items.item7_NAME", "&6Fun Gun");
		try {
			run("Kay /reloadconfig");
			// With item2 off, a click on slot 2 only cancels, and slot 15 still connects to duels.
			assertEquals(asList("cancelled: InventoryClickEvent"), run("Kay click 2"));
			assertPrinted(run("Kay use RIGHT_CLICK_AIR", "Kay click 15"), "Kay <- plugin message on BungeeCord: Connect duels",
					"Kay <- sound CLICK 1.0 1.0");
		} finally {
			new File(DATA, "GamesGUI.yml").delete();
		}
	}

	@Test
	void funGun() {
		run("join Lee", "Lee hold 2");
		List<String> out = run("Lee use RIGHT_CLICK_AIR");
		// One right-click in air with the blaze rod fires four snowballs, each with a meow, and
		// the action bar announces a cooldown.
		assertEquals(4, out.stream().filter(line -> line.startsWith("snowball launched by Lee lands at world")).count());
		assertEquals(4, Collections.frequency(out, "Lee <- sound CAT_MEOW 1.0 1.0"));
		assertPrinted(out, "effect HEART at world", "Lee <- action bar: " + PREFIX + "§6Pew! §7Wait 3 seconds to fire again.");
		assertEquals(emptyList(), run("Lee use RIGHT_CLICK_BLOCK STONE"));
	}

	@Test
	void vanishItem() {
		run("join Max", "join Ned", "Max hold 8");
		assertEquals(asList("Max <- sound LEVEL_UP 100.0 100.0", "Max <- player hidden: Ned",
				"Max <- message: " + PREFIX + "§7The other players are hidden.",
				"Max <- action bar: " + PREFIX + "§7Now holding §7Players hidden§7."), run("Max use RIGHT_CLICK_AIR"));
		assertPrinted(run("Max look"), "8 INK_SACK:8 \"§7Players hidden\"");
		// A second use at once is ignored; after "wait 62" a use shows Ned again.
		assertEquals(emptyList(), run("Max use RIGHT_CLICK_AIR"));
		assertPrinted(run("wait 62", "Max use RIGHT_CLICK_AIR"), "Max <- player shown: Ned",
				"Max <- message: " + PREFIX + "§7The other players are shown.", "Max <- action bar: " + PREFIX + "§7Now holding §aPlayers shown§7.");
	}

	@Test
	void clear() {
		run("join Ora", "join Pat", "op Ora");
		assertEquals(asList("Ora <- message: " + PREFIX + "§7Your inventory was cleared.", "Ora <- sound ITEM_BREAK 1.0 1.0"), run("Ora /clear"));
		assertPrinted(run("Ora look"), "Ora holds slot 0, hotbar empty");
		assertPrinted(run("Ora /clear Pat", "Pat look"), "Pat <- message: " + PREFIX + "§3Cleaned the inventory of you by §7Ora",
				"Pat holds slot 0, hotbar empty");
	}

	@Test
	void clearChat() {
		run("join Quin", "op Quin");
		List<String> out = run("Quin /clearchat");
		// 100 empty broadcasts push the old chat away; the 101st line, at index 100, names who
		// cleared it.
		assertEquals(100, Collections.frequency(out, "broadcast: "));
		assertEquals("broadcast: " + PREFIX + "§7The chat was cleared by §7Quin§7.", out.get(100));
	}

	@Test
	void gameMode() {
		run("join Ray", "op Ray");
		// These cases run through GameModeCommand: "1" maps by number, "Adventure" by name in any
		// case, and "x" matches neither, so it gets the usage text.
		assertEquals(asList("Ray <- game mode CREATIVE", "Ray <- message: " + PREFIX + "§7Your game mode is now §eCREATIVE§7."), run("Ray /gm 1"));
		assertPrinted(run("Ray /gamemode Adventure"), "Ray <- game mode ADVENTURE", "§eADVENTURE");
		assertEquals(asList("Ray <- message: " + PREFIX + "§7Use §e/gamemode <0-3 or survival, creative, adventure, spectator>§7."),
				run("Ray /gm x"));
	}

	@Test
	void help() throws Exception {
		run("join Sam");
		List<String> out = run("Sam /help");
		assertEquals(10, out.size());
		assertPrinted(out, "Sam <- message: " + PREFIX + "§b/invsee <target>.");
		// The server stops before the edit so the plugin reads HelpCommand false on its next
		// enable.
		server.stop();
		edit("config.yml", "Settings.HelpCommand", false);
		try {
			start();
			run("join Sam");
			assertEquals(emptyList(), run("Sam /help"));
		} finally {
			new File(DATA, "config.yml").delete();
		}
	}

	@Test
	void inventorySee() {
		run("join Tom", "join Uma", "op Tom");
		assertEquals(asList("Tom <- inventory opened: \"Uma\"", "Tom <- sound ITEM_PICKUP 1.0 1.0"), run("Tom /invsee Uma"));
		// A missing name, an offline name and one's own name each get a different refusal.
		assertEquals(asList("Tom <- message: " + PREFIX + "§7Use §e/invsee <player>§7.",
				"Tom <- message: " + PREFIX + "§cThat player is not online.",
				"Tom <- message: " + PREFIX + "§cYou cannot open your own inventory."),
				run("Tom /invsee", "Tom /invsee Zed", "Tom /invsee Tom"));
	}

	@Test
	void reloadConfig() throws Exception {
		run("join Vic", "op Vic");
		// One /reloadconfig must reread all three edited files: the new reply, the menu title, and
		// item1 gone while slot 10 keeps its bed.
		edit("Messages.yml", "Messages.ReloadingConfig", "&aRead again!");
		edit("GamesGUI.yml", "Items.item1_ENABLED", false);
		edit("config.yml", "GamesMenu.Title", "&8Play");
		try {
			assertEquals(asList("Vic <- message: " + PREFIX + "§aRead again!"), run("Vic /reloadconfig"));
			List<String> out = run("Vic use RIGHT_CLICK_AIR", "Vic look");
			assertPrinted(out, "Vic <- inventory opened: \"§8Play\"", "10 BED");
			assertFalse(printed(out, "SkyWars"));
		} finally {
			for (String file : new String[] {"config.yml", "GamesGUI.yml", "Messages.yml"}) {
				new File(DATA, file).delete();
			}
		}
	}

	@Test
	void setSpawnAndSpawn() {
		run("join Wes", "op Wes", "Wes move 4.5 66 4.5");
		// /setspawn stores the position in Spawn.yml, read back here as Spawn.X.
		assertEquals(asList("Wes <- message: " + PREFIX + "§aThe spawn is set."), run("Wes /setspawn"));
		assertEquals(4.5, YamlConfiguration.loadConfiguration(new File(DATA, "Spawn.yml")).getDouble("Spawn.X"));
		run("Wes move 9 64 9");
		assertEquals(asList("Wes <- teleport to world 4.5 66.0 4.5", "Wes <- message: " + PREFIX + "§7Welcome back to the spawn."),
				run("Wes /spawn"));
	}
}
