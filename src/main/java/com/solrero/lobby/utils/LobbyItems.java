/*
 * Builds the lobby hotbar items from the plugin config and reacts to clicks on two of them.
 * getItems places each item whose GIVE_ON_JOIN flag is true into its configured slot. The builders
 * take a material name and an &-coded display name from config, and the vanish pair are ink sacks
 * with data values 10 and 8. A held item is recognized by equality with a freshly built copy: the
 * compass opens CompassMenu.Games, and a vanish item swaps for its partner and hides or shows
 * every online player for the clicker, with one 3000 ms wait per player name in cooldown.
 */
package com.solrero.lobby.utils;

import com.solrero.API.ActionBarAPI;
import com.solrero.Menus.CompassMenu;
import com.solrero.folders.MessagesFolder;
import com.solrero.main.Main;
import com.solrero.prefix.Language;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LobbyItems implements Listener{

	   /**
	    * Any left or right click, in air or on a block, opens the games menu when the held item
	    * matches the compass.
	    */
	   @EventHandler
	   public void onInteractAtCompass(PlayerInteractEvent e){
	      Player p = e.getPlayer();
	         if (e.getAction() == Action.RIGHT_CLICK_AIR ||
	        		 e.getAction() == Action.RIGHT_CLICK_BLOCK ||
	        		 e.getAction() == Action.LEFT_CLICK_AIR ||
	        		 e.getAction() == Action.LEFT_CLICK_BLOCK){
	            if (p.getItemInHand().equals(Compass(p))){
	               CompassMenu.Games(p);
	            }
	         }
	   }
	/**
	 * Each enabled item overwrites whatever is in its slot, and VanishOff is never handed out
	 * here; it appears only through the toggle below.
	 */
	public static void getItems (Player p) {
		 if (Main.plugin.getConfig().getBoolean("Items.GAMES_GIVE_ON_JOIN")) {
			 p.getInventory().setItem(Main.plugin.getConfig().getInt("Items.GAMES_SLOT"), Compass(p));
		 }
		 if (Main.plugin.getConfig().getBoolean("Items.FUNGUN_GIVE_ON_JOIN")) {
			 p.getInventory().setItem(Main.plugin.getConfig().getInt("Items.FUNGUN_SLOT"), FunGun(p));
		 }
		 if (Main.plugin.getConfig().getBoolean("Items.GADGETS_GIVE_ON_JOIN")) {
			 p.getInventory().setItem(Main.plugin.getConfig().getInt("Items.GADGETS_SLOT"), Gadgets(p));
		 }
		 if (Main.plugin.getConfig().getBoolean("Items.VANISH_ON_GIVE_ON_JOIN")) {
			 p.getInventory().setItem(Main.plugin.getConfig().getInt("Items.VANISH_ON_SLOT"), VanishOn(p));
		 }
	}
	/**
	 * Material.valueOf throws IllegalArgumentException when the configured name isn't a Material
	 * constant, and that also breaks every equality check that builds this item. Only the compass
	 * gets the hide flags, which are part of its meta, so a compass stack without them won't
	 * match.
	 */
	public static ItemStack Compass (Player p) {
		ItemStack c = new ItemStack(Material.valueOf(Main.plugin.getConfig().getString("Items.GAMES_ITEM")));
		ItemMeta meta = c.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Items.GAMES_NAME")));
	    meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	    meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
	    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	    meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
	    meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
	    meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		c.setItemMeta(meta);
		return c;
	}
	/**
	 * FunGun calls this both to arm a click and to decide whether a landing projectile gets
	 * effects; the Player argument isn't read.
	 */
	public static ItemStack FunGun (Player p) {
		ItemStack c = new ItemStack(Material.valueOf(Main.plugin.getConfig().getString("Items.FUNGUN_ITEM")));
		ItemMeta meta = c.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Items.FUNGUN_NAME")));
		c.setItemMeta(meta);
		return c;
	}
	public static ItemStack Gadgets (Player p) {
		ItemStack c = new ItemStack(Material.valueOf(Main.plugin.getConfig().getString("Items.GADGETS_ITEM")));
		ItemMeta meta = c.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Items.GADGETS_NAME")));
		c.setItemMeta(meta);
		return c;
	}

	/**
	 * Both vanish items are INK_SACK, so the data value, 10 here and 8 in VanishOff, sets them
	 * apart along with the name.
	 */
	public static ItemStack VanishOn(Player p) {
    	ItemStack c = new ItemStack(Material.INK_SACK, 1, (short)10);
    	ItemMeta meta = c.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Items.VANISH_ON_NAME")));
    	c.setItemMeta(meta);
    	return c;
	}
	public static ItemStack VanishOff(Player p) {
    	ItemStack c = new ItemStack(Material.INK_SACK, 1, (short)8);
    	ItemMeta meta = c.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Items.VANISH_OFF_NAME")));
    	c.setItemMeta(meta);
    	return c;
	}
	
	// player name -> time in millis after which the vanish item may be toggled again
	public static HashMap<String, Long> cooldown = new HashMap<>();
    /**
     * Left clicks in the air don't toggle. Hand is read once before either branch, so after the
     * first branch swaps VanishOn for VanishOff the second branch still compares the old stack and
     * doesn't flip back in the same event; the fresh cooldown would block it as well.
     */
    @EventHandler
    public void onInteractAtVisb(PlayerInteractEvent e){
       Player p = e.getPlayer();
       ItemStack Hand = p.getItemInHand();
       Action action = e.getAction();
       Location pLoc = p.getLocation();
    	  
       if (action == Action.RIGHT_CLICK_AIR ||
       		  action == Action.LEFT_CLICK_BLOCK ||
       		  action == Action.RIGHT_CLICK_BLOCK){ 
    	   if (Hand.equals(VanishOn(p))){
    		   long current = System.currentTimeMillis();
    		   // As in FunGun, a new name is stored 10 ms in the past so the first click always
    		   // toggles.
    		   if (!cooldown.containsKey(p.getName())) {
    			   cooldown.put(p.getName(), current - 10);	
               } 
               long end = cooldown.get(p.getName()).longValue();
               if (end < current) {
         		  p.playSound(pLoc, Sound.LEVEL_UP, 100, 100);
         		  p.setItemInHand(VanishOff(p));
         		  // Each online player is hidden from p's view only; what other players see of p
         		  // is not changed here.
         		  for (Player All : Bukkit.getServer().getOnlinePlayers()) {
         			  p.hidePlayer(All);
         		  }
         		  p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.Vanish_OFF_PLAYERS")));
               // As in the other direction, only a toggle restarts the 3000 ms wait and sends the
               // action bar.
               cooldown.put(p.getName(), current + 3000);
               ActionBarAPI.sendActionBar(p, Language.Prefix +
            		ChatColor.translateAlternateColorCodes('&',
                    MessagesFolder.getConfig().getString("Messages.Vanish").replace("%item_name%", Main.plugin.getConfig().getString("Items.VANISH_OFF_NAME"))));
               }
    	   }
    	}
       if (action == Action.RIGHT_CLICK_AIR ||
         	  action == Action.LEFT_CLICK_BLOCK ||
         	  action == Action.RIGHT_CLICK_BLOCK){  
    	   if (Hand.equals(VanishOff(p))){
               long current = System.currentTimeMillis();
    		   if (!cooldown.containsKey(p.getName())) {
    			   cooldown.put(p.getName(), current - 10);	
               } 
               long end = cooldown.get(p.getName()).longValue();
               if (end < current) {
          		  p.playSound(pLoc, Sound.LEVEL_UP, 100, 100);
          		  p.setItemInHand(VanishOn(p));
          		  
          		  // Mirrors the hide loop, making every online player visible to p again.
          		  for (Player All : Bukkit.getServer().getOnlinePlayers()) {
          			  p.showPlayer(All);
          		  }
          		  
          		  p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.Vanish_ON_PLAYERS")));
          		  
				      // After toggling back, 3000 ms must pass before the item flips again; e.g. a
				      // toggle at 5000 stores 8000, and clicks up to 8000 are ignored.
				      cooldown.put(p.getName(), current + 3000);
				      ActionBarAPI.sendActionBar(p, Language.Prefix + ChatColor.translateAlternateColorCodes('&', MessagesFolder.getConfig().getString("Messages.Vanish").replace("%item_name%", Main.plugin.getConfig().getString("Items.VANISH_ON_NAME"))));
				      return;
			  }
    	   }
    	}
         
   }
}
