/*
 * Lets a player with lobby.invsee open another online player's inventory. Console senders are
 * ignored. Exactly one argument names the target. The sender is told when the name finds no one or
 * names themselves. Otherwise the target's inventory opens with a pickup sound. Any other argument
 * count sends the usage request.
 */
package com.solrero.commands;

import com.solrero.folders.MessagesFolder;
import com.solrero.prefix.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InventorySeeCommand implements CommandExecutor 
{
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player)sender;
        // The typed label is compared rather than the command name, so the command only runs when
        // it is invoked as "invsee" itself, not through another alias.
        if (label.equalsIgnoreCase("invsee")) {
            if (p.hasPermission("lobby.invsee")) {
                if (args.length == 1) {
                    if (sender instanceof Player) {
                        String name = args[0];
                        // Bukkit.getPlayer also matches a name prefix, so "Ste" can find an online
                        // "Steve".
                        if (Bukkit.getPlayer(name) == null) {
                            sender.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.InventorySee_PlayerOffline")));
                            return false;
                        }
                        Player t = Bukkit.getPlayer(name);
                        // Compares object references: the lookup gives back the sender's own
                        // Player object when the name resolves to them.
                        if (p == t) {
                            p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.InventorySee_Self")));
                            return false;
                        }
                        // This opens the target's actual inventory, not a copy, so items the
                        // viewer moves change the target's inventory directly.
                        p.openInventory(t.getInventory());
                        p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1.0f, 1.0f);
                        return false;
                    }
                } else if (p.hasPermission("lobby.invsee")) {
                    // Reached with zero or with two or more arguments; the repeated permission
                    // test always passes at this point.
                    p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.InventorySee_Request")));
                }
            }
            else {
                p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.No-Permission")));
            }
        }
        return false;
    }
}
