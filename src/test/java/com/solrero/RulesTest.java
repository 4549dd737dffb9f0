/*
 * Pins down the rules the jobs in JobsTest rest on. It uses the same console harness, and where a
 * rule lives in one value it calls plugin classes or sets their fields directly.
 */
package com.solrero;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrero.lobby.utils.FunGun;
import com.solrero.lobby.utils.LobbyItems;

import me.abdullah.lobby.utils.BoardAPI;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: ranks, ping colours, the jump pad, cooldowns, permissions, names and the hotbar lock.
 */
class RulesTest extends LobbyServer {

	@Test
	void ranksMatchFromHighestDownIgnoringCaseAndUnrankedGroupsFallBack() {
		run("join Al OWNER", "join Bo guest");
		assertPrinted(run("Al look"), "Al sidebar: §8➟ §4Al§0", "Al sidebar: §8➟ §f§4Owner§9");
		// Groups match ranks ignoring case, so "OWNER" gives Owner; guest matches none, so the
		// sidebar shows ERROR and chat keeps the plain format.
		assertPrinted(run("Bo look", "Bo chat hi"), "Bo sidebar: §8➟ §0", "Bo sidebar: §8➟ §f§fERROR§9", "chat: <Bo> hi");
	}

	@Test
	void pingColoursChangeAt20And140And240() {
		CraftPlayer player = server.join("Pi", "default");
		// Each pair sits on either side of a bound: under 20 is §e, 20 to 139 is §a, 140 to 239 is
		// §2, and 240 and up is §c.
		int[] pings = {19, 20, 139, 140, 239, 240};
		String[] shown = {"§e19", "§a20", "§a139", "§2140", "§2239", "§c240"};
		for (int i = 0; i < pings.length; i++) {
			player.getHandle().ping = pings[i];
			assertEquals(shown[i], BoardAPI.getPing(player));
		}
	}

	@Test
	void jumpPadScalesTheLookDirectionAndSetsTheHeightOnlyOnThePad() {
		run("block 0 63 0 SLIME_BLOCK", "block 5 63 5 STONE", "join Ju");
		Location look = server.player("Ju").getLocation();
		look.setYaw(90);
		look.setPitch(-60);
		server.player("Ju").setLocation(look);
		String[] velocity = run("Ju move 0.5 64 0.5").get(0).replace("Ju <- velocity ", "").split(",");
		// Yaw 90 and pitch -60 give x = -cos(-60°)·sin 90° = -0.5, which times 3 is -1.5; z is
		// cos(-60°)·cos 90°, near zero, hence the tolerance, and y is set to 1.0 rather than
		// scaled.
		assertEquals(-1.5, Double.parseDouble(velocity[0]), 1e-9);
		assertEquals(1.0, Double.parseDouble(velocity[1]));
		assertEquals(0, Double.parseDouble(velocity[2]), 1e-9);
		assertEquals(emptyList(), run("Ju move 5.5 64 5.5"));
	}

	@Test
	void cooldownsEndAfterTheirTimeAndOnlyAToggleRestartsThem() {
		run("join Co", "join Cu", "Co hold 2", "Co use RIGHT_CLICK_AIR");
		// An end time 1 ms in the past expires the cooldown without waiting.
		FunGun.cool.put("Co", System.currentTimeMillis() - 1);
		assertPrinted(run("Co use RIGHT_CLICK_AIR"), "snowball launched by Co");
		run("Co hold 8", "Co use RIGHT_CLICK_AIR");
		LobbyItems.cooldown.put("Co", System.currentTimeMillis() - 1);
		assertPrinted(run("Co use RIGHT_CLICK_AIR"), "Co <- player shown: Cu");
		Long end = LobbyItems.cooldown.get("Co");
		// A left click on a block does not toggle, and the stored end time stays as it was.
		assertEquals(emptyList(), run("Co use LEFT_CLICK_BLOCK STONE"));
		assertEquals(end, LobbyItems.cooldown.get("Co"));
	}

	@Test
	void commandsRefuseAPlayerWithoutTheirPermission() {
		run("join Ned");
		String refused = "Ned <- message: " + PREFIX + "§cYou do not have permission to do that.";
		for (String command : new String[] {"/clear", "/clear Ned", "/clearchat", "/gm 1", "/invsee Ned", "/reloadconfig"}) {
			assertEquals(asList(refused), run("Ned " + command), command);
		}
		// /build and /setspawn refuse silently rather than with the message.
		assertEquals(emptyList(), run("Ned /build on", "Ned /setspawn"));
	}

	@Test
	void clearOfAnOfflineNameDoesNothingAndOfOnesOwnNameClearsOneself() {
		run("join Ola", "op Ola");
		// An offline name prints nothing; one's own name takes the other-player path and its
		// message.
		assertEquals(emptyList(), run("Ola /clear Zed"));
		assertPrinted(run("Ola /clear Ola", "Ola look"), "Ola <- message: " + PREFIX + "§3Cleaned the inventory of you by §7Ola",
				"Ola holds slot 0, hotbar empty");
	}

	@Test
	void everyDamageCauseIsCancelled() {
		run("join Dan");
		for (DamageCause cause : DamageCause.values()) {
			assertEquals(asList("cancelled: EntityDamageEvent"), run("Dan damage " + cause));
		}
	}

	@Test
	void hotbarIsLockedOutsideBuildModeAndLobbyItemsAlways() {
		run("join Hu", "op Hu", "Hu /build on");
		// In build mode slot 0 is still cancelled while slot 8 is free; out of build mode slot 8
		// is locked and slot 20 stays free.
		assertEquals(asList("cancelled: InventoryClickEvent"), run("Hu click 0"));
		assertEquals(emptyList(), run("Hu click 8"));
		run("Hu /build off");
		assertEquals(asList("cancelled: InventoryClickEvent"), run("Hu click 8"));
		assertEquals(emptyList(), run("Hu click 20"));
	}
}
