/*
 * Handles two commands. setspawn, allowed only with lobby.setspawn, stores the sender's spot
 * through Main.spawnset. spawn, open to every player, moves them through Main.spawnteleport. Each
 * sends its configured confirmation message after the call.
 */
package com.solrero.commands;

import com.solrero.folders.MessagesFolder;
import com.solrero.main.Main;
import com.solrero.prefix.Language;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand
implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		Player p = (Player)sender;
		// Without lobby.setspawn the command does nothing and sends no message.
		if ((cmd.getName().equalsIgnoreCase("setspawn")) && (p.hasPermission("lobby.setspawn"))) {
			Main.spawnset(p);
			p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.Setspawn")));
		}
		// No permission check, so any player can teleport to spawn.
		if (cmd.getName().equalsIgnoreCase("spawn")) {
			Main.spawnteleport(p);
			p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.Spawnteleport")) );
		}
		return false;
	}
}
