/*
 * Reads the lobby-selector size and title from its own config, then checks a flag in the games GUI
 * config: when that flag is true, the player gets a "SOON!" notice and their open inventory is
 * closed.
 */
package com.solrero.Menus;

import com.solrero.folders.GamesGUIFolder;
import com.solrero.folders.LobbySelectorFolder;
import com.solrero.prefix.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class LobbySelectorMenu 
{
    public static void GUI(Player p)
    {
        // Bukkit accepts only chest sizes that are a multiple of 9, so GUI.size has to follow that
        // rule.
        Bukkit.createInventory(null, LobbySelectorFolder.getConfig().getInt("GUI.size"), ChatColor.translateAlternateColorCodes('&', LobbySelectorFolder.getConfig().getString("GUI.Title")));
        
        
        // This flag comes from GamesGUIFolder, not from LobbySelectorFolder, so it is set in the
        // games GUI config.
        if(GamesGUIFolder.getConfig().getBoolean("Items.open_GUI")){
            p.sendMessage(Language.Prefix + "§cSOON!");
            p.closeInventory();
        }
    }
}
