/*
 * Reloads the games GUI config, the messages config and the main plugin config for players holding
 * lobby.reloadconfig. Players without it get the no-permission message. They also trigger
 * BoardAPI.onBoard calls for every online player and for themselves.
 */
package com.solrero.commands;

import com.solrero.folders.GamesGUIFolder;
import com.solrero.folders.MessagesFolder;
import com.solrero.main.Main;
import com.solrero.prefix.Language;

import me.abdullah.lobby.utils.BoardAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadingConfigCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player)sender;
        if (!p.hasPermission("lobby.reloadconfig")) {
        	p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.No-Permission")));
            // p is called once per online player in addition to its own turn in the loop; with
            // three players online, p gets four calls.
            for (final Player online : Bukkit.getOnlinePlayers()) {
                BoardAPI.onBoard(online);
                BoardAPI.onBoard(p);
            }
        }
        // The permission is tested again because the earlier branch does not return.
        if (cmd.getName().equalsIgnoreCase("reloadconfig") && p.hasPermission("lobby.reloadconfig")) {
            GamesGUIFolder.reload();
            MessagesFolder.reload();
            Main.plugin.reloadConfig();
            // The confirmation is read after MessagesFolder.reload, so it already uses the freshly
            // loaded text.
            p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.ReloadingConfig")));
        }
        return false;
    }
}
