/*
 * Empties inventories with the lobby.clear permission. No arguments clears the sender's own
 * inventory and armour and plays an item-break sound. One argument clears the named online
 * player's inventory and armour and tells that player who did it. The sender gets no confirmation
 * in that case.
 */
package com.solrero.commands;

import com.solrero.API.RankAPI;
import com.solrero.folders.MessagesFolder;
import com.solrero.main.Main;
import com.solrero.prefix.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearCommand implements CommandExecutor 
{
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player)sender;
        
        // The permission is checked together with the argument count, so a permitted sender who
        // gives two or more arguments falls through to the no-permission message.
        if (args.length == 0 && p.hasPermission("lobby.clear")) {
            p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.CleaningInventory_Self")));
            p.getInventory().clear();
            // Armour slots are emptied by a separate call after the main inventory is cleared.
            p.getInventory().setArmorContents(null);
            p.playSound(p.getLocation(), Sound.ITEM_BREAK, 1.0f, 1.0f);
        }
        else if (args.length == 1 && p.hasPermission("lobby.clear")) {
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                // An unknown or offline name ends the command silently, without telling the
                // sender.
                return false;
            }
            // This notice is fixed text in the code, not a MessagesFolder entry, so it cannot be
            // changed in config.
            target.sendMessage(Language.Prefix + Main.C("&3Cleaned the inventory of you by " + RankAPI.getPlayer(p)));
            target.getInventory().clear();
            target.getInventory().setArmorContents(null);
        }
        else {
            p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.No-Permission")));
        }
        
        
        
        return false;
    }
}
