/*
 * Clears chat for everyone. Console senders are turned away with a message. A player with
 * lobby.clearchat broadcasts a hundred blank lines and then an announcement naming them through
 * their rank display name. Anyone else gets the configured no-permission message.
 */
package com.solrero.commands;

import com.solrero.API.RankAPI;
import com.solrero.folders.MessagesFolder;
import com.solrero.prefix.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor 
{
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) 
    {
        if (!(sender instanceof Player))
        {
            sender.sendMessage(Language.Prefix + "§eOnly players can do this!");
           return true;
        }
        Player p = (Player)sender;
        if(cmd.getName().equalsIgnoreCase("clearchat") && p.hasPermission("lobby.clearchat"))
        {
            // A hundred empty broadcasts push earlier messages out of every player's visible chat
            // window.
            for(int i = 0; i < 100; ++i)
            {
                Bukkit.broadcastMessage("");
            }
            // %player% becomes RankAPI.getPlayer's result, which is empty when the sender's group
            // matches no configured rank, so the announcement then shows no name.
            Bukkit.broadcastMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.Cleaningchat").replace("%player%", RankAPI.getPlayer(p))));
        return false;
        }
        // Reached when the permission is missing, and also whenever the command name is not
        // clearchat.
        p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.No-Permission")));
        return false;
    }
}
