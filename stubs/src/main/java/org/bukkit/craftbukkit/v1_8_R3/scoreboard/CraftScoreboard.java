// Stand-in of CraftBukkit (v1_8_R3): the stand-in server behind Spigot's API.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {

	private final Map<String, CraftObjective> objectives = new ConcurrentHashMap<>();
	private final Map<String, CraftTeam> teams = new ConcurrentHashMap<>();

	/**
	 * A name already in use replaces its objective here, where CraftBukkit throws
	 * IllegalArgumentException; the criteria is not kept.
	 */
	@Override
	public Objective registerNewObjective(String name, String criteria) {
		CraftObjective objective = new CraftObjective();
		objectives.put(name, objective);
		return objective;
	}

	/**
	 * A name already in use replaces its team here, where CraftBukkit throws
	 * IllegalArgumentException.
	 */
	@Override
	public Team registerNewTeam(String name) {
		CraftTeam team = new CraftTeam();
		teams.put(name, team);
		return team;
	}

	@Override
	public Team getTeam(String name) {
		return teams.get(name);
	}

	/**
	 * The sidebar's title, then its lines from the highest score down, each team's prefix before its entry.
	 */
	public List<String> sidebar() {
		List<String> lines = new ArrayList<>();
		for (CraftObjective objective : objectives.values()) {
			if (objective.slot == DisplaySlot.SIDEBAR) {
				lines.add(objective.displayName);
				objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(score -> {
					String prefix = "";
					for (CraftTeam team : teams.values()) {
						prefix += team.entries.contains(score.getKey()) ? team.prefix : "";
					}
					lines.add(prefix + score.getKey());
				});
			}
		}
		return lines;
	}

	static class CraftObjective implements Objective {

		private final Map<String, Integer> scores = new LinkedHashMap<>();
		private String displayName;
		private DisplaySlot slot;

		@Override
		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			this.slot = slot;
		}

		@Override
		public Score getScore(String entry) {
			return score -> scores.put(entry, score);
		}
	}

	static class CraftTeam implements Team {

		private final Set<String> entries = ConcurrentHashMap.newKeySet();
		private volatile String prefix = "";

		@Override
		public void addEntry(String entry) {
			entries.add(entry);
		}

		@Override
		public void setPrefix(String prefix) {
			if (prefix.length() > 16) {
				throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
			}
			this.prefix = prefix;
		}
	}
}
