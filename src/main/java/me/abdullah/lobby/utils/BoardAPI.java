/*
 * Builds a new sidebar scoreboard for one player and shows it to them. Fixed rows come from
 * literal text and config values. Three entries are bound to teams whose prefixes carry the
 * player's ping, the RankAPI player value and the rank. getPing colours the ping by threshold, and
 * prefix trims text to fit. Each call makes a fresh board, so the values are a snapshot until
 * onBoard runs again.
 */
package me.abdullah.lobby.utils;

import com.solrero.API.RankAPI;
import com.solrero.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class BoardAPI {

	@SuppressWarnings("deprecation")
	public static void onBoard(Player p) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();

		Objective o = board.registerNewObjective("sidebar", "lobby");
		o.setDisplayName(Main.C(Main.plugin.getConfig().getString("Scoreboard.DisplayName")));
		o.setDisplaySlot(DisplaySlot.SIDEBAR);

		// Higher scores appear higher, so 13 is the top row. Entries must be distinct strings,
		// which is why the blank rows differ only in their number of spaces.
		o.getScore("    ").setScore(13);
		o.getScore("§6➫ §eIGN").setScore(12);
		o.getScore(ChatColor.BLACK + "").setScore(11);
		o.getScore("   ").setScore(10);
		o.getScore("§a✦ Rank").setScore(9);
		o.getScore(ChatColor.BLUE + "").setScore(8);
		o.getScore("  ").setScore(7);
		o.getScore("§6➫ §ePing").setScore(6);
		o.getScore(ChatColor.AQUA + "").setScore(5);
		o.getScore(" ").setScore(4);
		o.getScore(Main.C(Main.plugin.getConfig().getString("Scoreboard.Website"))).setScore(3);
		o.getScore("§8➟ " + Main.C(Main.plugin.getConfig().getString("Scoreboard.Adress"))).setScore(2);
		o.getScore("").setScore(1);
		o.getScore(Main.C(Main.plugin.getConfig().getString("Scoreboard.IP"))).setScore(0);
		
		// Color-code entries render invisibly, so each team's prefix shows the value; 1.8 caps
		// prefixes at 16 characters, leaving 12 after "§8➟ ", so a longer name or rank is cut there.
		Team P = board.registerNewTeam("P");
		P.addEntry(ChatColor.AQUA + "");
		P.setPrefix("§8➟ " + getPing(p));
		
		Team PR = board.registerNewTeam("PR");
		PR.addEntry(ChatColor.BLACK + "");
		PR.setPrefix(prefix("§8➟ " + RankAPI.getPlayer(p)));
		
		Team R = board.registerNewTeam("R");
		R.addEntry(ChatColor.BLUE + "");
		R.setPrefix(prefix("§8➟ §f" + RankAPI.getRank(p)));
		
		p.setScoreboard(board);
	}
	
	/**
	 * The first 16 characters of a team prefix, all that 1.8 takes.
	 */
	public static String prefix(String text) {
		return text.length() > 16 ? text.substring(0, 16) : text;
	}

	public static String getPing(Player p) {
		String msg = "0";
		// This cast needs the CraftBukkit 1.8 R3 player class. Any other Player implementation
		// throws a ClassCastException here.
		int ping = ((CraftPlayer) p).getHandle().ping;
		
		// Checked from the highest threshold down, so the first match wins. For example, 150 gives
		// "§2150" and 10 gives "§e10".
		if (ping >= 240) {
			msg = "§c" + ping;
		} else if (ping >= 140) {
			msg = "§2" + ping;
		} else if (ping >= 20) {
			msg = "§a" + ping;
		} else {
			msg = "§e" + ping;
		}
		
		return msg;
		
	}
	
	public static String getOnline() {
		// Concatenating with an empty string turns the count into text, so 5 players gives "5".
		return Bukkit.getOnlinePlayers().size() + "";
	}
	
	public static String getMaxOnline() {
		// Returns the server's configured slot limit, not the current player count.
		return Bukkit.getMaxPlayers() + "";
	}
}
