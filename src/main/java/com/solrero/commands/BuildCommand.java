/*
 * Lets players with lobby.build switch themselves in or out of the shared Main.build collection.
 * With no arguments they get the request message. "on" or "off" (any case) adds or removes them
 * and sends the matching config message. Any other argument, more than one argument, or a missing
 * permission produces no output at all.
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

public class BuildCommand implements CommandExecutor 
{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        Player p = (Player)sender;
        // Both the command name and the permission must pass; a player without lobby.build gets no
        // message here.
        if(cmd.getName().equalsIgnoreCase("build") && p.hasPermission("lobby.build")){
            if(args.length == 0){
            	p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.BuildRequest")));
            }
            if(args.length == 1){
                if(args[0].equalsIgnoreCase("on")){
                	p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.BuildEnabled")));
                    // The confirmation goes out before the collection changes, and "on" and "off"
                    // are tested separately, so at most one of them can match.
                    Main.build.add(p);
                }
                if(args[0].equalsIgnoreCase("off")){
                	p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.BuildDisabled")));
                    Main.build.remove(p);
                }
            }
            
            
            
        }
        return false;
    }
    
}
