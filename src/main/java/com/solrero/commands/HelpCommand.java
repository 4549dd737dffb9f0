/*
 * Prints a fixed list of lobby commands, each line with the plugin prefix. Settings.HelpCommand in
 * the main config acts as a switch: when it is false, the command ends at once with no output.
 */
package com.solrero.commands;

import com.solrero.main.Main;
import com.solrero.prefix.Language;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor 
{
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        Player p = (Player) sender;
        // The switch is checked before the command name, so turning it off silences the command
        // entirely.
        if (!Main.plugin.getConfig().getBoolean("Settings.HelpCommand")) {
            return false;
        }
        if (cmd.getName().equalsIgnoreCase("help")) {
        	// The lines below are fixed text, not read from config, so they must be edited by hand
        	// when commands are added or renamed.
        	p.sendMessage(Language.Prefix + "§7_______________§eHELP§7_______________" );
            p.sendMessage(Language.Prefix + "§b/build <ON/OFF>.");
            p.sendMessage(Language.Prefix + "§b/clearchat.");
            p.sendMessage(Language.Prefix + "§b/clear.");
            p.sendMessage(Language.Prefix + "§b/gamemode/gm.");
            p.sendMessage(Language.Prefix + "§b/invsee <target>.");
            p.sendMessage(Language.Prefix + "§b/ReloadConfig.");
            p.sendMessage(Language.Prefix + "§b/setspawn.");
            p.sendMessage(Language.Prefix + "§b/spawn.");
            p.sendMessage(Language.Prefix + "§7_______________§e✦§7_______________" );
        }
        
        
        
        
        return false;
    }
}
