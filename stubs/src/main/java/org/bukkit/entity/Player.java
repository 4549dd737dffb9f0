// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Takes ProjectileSource directly, whereas in Spigot Player gets it through LivingEntity.
 */
public interface Player extends HumanEntity, CommandSender, ProjectileSource {

	Player getPlayer();

	void sendPluginMessage(Plugin source, String channel, byte[] message);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);

	void setPlayerWeather(WeatherType type);

	void setHealth(double health);

	void setHealthScale(double scale);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void hidePlayer(Player player);

	void showPlayer(Player player);
}
