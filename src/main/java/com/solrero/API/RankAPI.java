/*
 * Turns a player's LuckPerms primary group into text set under SystemRanks in the plugin config.
 * Both methods walk the same fixed chain: HighestRank first, then Rank8 down to Rank1. Each step
 * compares the group name, ignoring case, with the configured rank name and stops at the first
 * match. getPlayer returns a display name from a Displayname_ key with %player% filled in, while
 * getRank returns the label from a Get_ key. Both translate & colour codes and share the one
 * LuckPerms handle in api. They reread the user, the group and the config values at every
 * comparison, so a config reload takes effect on the next call.
 */
package com.solrero.API;

import com.solrero.main.Main;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class RankAPI 
{
  /**
   * Fetched once, when the class is first loaded, so LuckPerms has to be available before anything
   * touches RankAPI.
   */
  public static LuckPerms api = LuckPermsProvider.get();
  
  
  
  /**
   * Returns the configured display name for p's rank. Example: primary group "admin",
   * SystemRanks.HighestRank "Admin", Displayname_HighestRank "&c[Admin] %player%" and player name
   * Steve give "§c[Admin] Steve".
   */
  public static String getPlayer(Player p) 
  {
    // Stays empty when the group matches none of the nine configured ranks; unlike getRank, this
    // method has no fallback text, so callers that insert the result get a blank name.
    String msg = "";
    //Player group
    if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.HighestRank"))) 
    {
      // The placeholder is filled in before colour translation, so the & codes in the config
      // template become § codes after the name is already in place.
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_HighestRank")
        .replace("%player%", p.getName()));
    } 
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank8"))) 
    {
      // Because the checks run top to bottom, if two rank keys hold the same group name, the
      // higher entry in the chain wins and the lower key is never reached.
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank8").replace("%player%", p.getName()));
    } 
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank7"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank7").replace("%player%", p.getName()));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank6"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank6").replace("%player%", p.getName()));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank5"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank5").replace("%player%", p.getName()));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank4"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank4").replace("%player%", p.getName()));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank3"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank3").replace("%player%", p.getName()));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank2"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank2").replace("%player%", p.getName()));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup()
      .equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank1"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Displayname_Rank1").replace("%player%", p.getName()));
    }
    return msg;
  }
  
  /**
   * Uses the same lookup order as getPlayer but reads the Get_ keys, which have no %player%
   * placeholder. Example: group "vip" matching SystemRanks.Rank3 returns the translated
   * SystemRanks.Get_Rank3 text.
   */
  public static String getRank(Player p) 
  {
    String msg = "";
    //Get Rank
    if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.HighestRank"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_HighestRank"));
    } 
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank8"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank8"));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank7"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank7"));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank6"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank6"));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank5"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank5"));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank4"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank4"));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank3"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank3"));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank2"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank2"));
    }
    else if (api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().
      equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank1"))) 
    {
      msg = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().
        getString("SystemRanks.Get_Rank1"));
    }
    else 
    {
      // Returned for any primary group that none of the nine configured ranks names, and shown as
      // white ERROR text.
      msg = "§fERROR";
    }
    return msg;
  }
  
  
  
  
}
