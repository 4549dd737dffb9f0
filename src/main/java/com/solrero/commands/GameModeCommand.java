/*
 * Sets a player's game mode from one argument, a mode number or name in any case, after checking
 * the lobby.gamemode permission; each reply comes from the Messages YAML with & codes translated
 * and Language.Prefix in front.
 */
package com.solrero.commands;

import com.solrero.folders.MessagesFolder;
import com.solrero.prefix.Language;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameModeCommand implements CommandExecutor 
{
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        Player p = (Player)sender;
        if (!p.hasPermission("lobby.gamemode")) {
            p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.No-Permission")));
            return false;
        }
        // One argument names the mode by its number (0-3) or its name, in any case.
        GameMode mode = null;
        if (args.length == 1) {
            // A lone digit 0 to 3 maps by value, so "1" gives CREATIVE, while "01" or "4" fail the
            // pattern and leave mode null.
            if (args[0].matches("[0-3]")) {
                mode = GameMode.getByValue(Integer.parseInt(args[0]));
            }
            // No mode name is a digit, so at most one of the two checks sets mode.
            for (GameMode m : GameMode.values()) {
                if (m.name().equalsIgnoreCase(args[0])) {
                    mode = m;
                }
            }
        }
        // Zero arguments or several arguments also end here, with the GameMode_Request text.
        if (mode == null) {
            p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.GameMode_Request")));
            return false;
        }
        p.setGameMode(mode);
        p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.GameMode_Changed").replace("%gamemode%", mode.name())));
        return false;
    }
}
