/*
 * Builds a configurable chest menu of up to twelve buttons and reacts to clicks on it. Games reads
 * the menu size and title from the plugin's main config. For each button whose _ENABLED flag is
 * set in the GamesGUIFolder config, it places the item from the matching factory method at that
 * button's configured slot. onClickGames recognises the menu by its colour-translated title and
 * cancels every click in it. It finds the clicked button by rebuilding each enabled item and
 * comparing it with the clicked stack, so the factory methods serve both the building and the
 * click paths. Each matched button then runs whichever actions its config flags switch on, in a
 * fixed order.
 */
package com.solrero.Menus;

import com.solrero.API.RankAPI;
import com.solrero.folders.GamesGUIFolder;
import com.solrero.main.Main;
import com.solrero.prefix.Language;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * onClickGames only receives clicks once an instance is registered as a Bukkit listener. Every
 * other method is static and keeps no state, so each call reads the config again.
 */
public class CompassMenu implements Listener  {
	
	//=================================================[Games Menu GUI]======================================================================
	
	public static void Games(Player p) {
		// The size must be a valid chest size, a multiple of 9. For example, 27 gives slots 0 to
		// 26, so every configured _SLOT must fall in that range. The title is read from the
		// plugin's main config, not from GamesGUIFolder, and onClickGames rebuilds it the same way
		// to recognise this menu.
		Inventory i = Bukkit.createInventory(null, Main.plugin.getConfig().getInt("GamesMenu.size"), ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("GamesMenu.Title")));
			// A disabled button leaves its slot empty. The checks run in a fixed order, so if two
			// enabled buttons share a slot, the later call wins. For example, item1 and Spawn both
			// set to slot 4 show only Spawn there.
			if(GamesGUIFolder.getConfig().getBoolean("Items.item1_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item1_SLOT"), Item1());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item2_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item2_SLOT"), Item2());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item3_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item3_SLOT"), Item3());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item4_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item4_SLOT"), Item4());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item5_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item5_SLOT"), Item5());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item6_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item6_SLOT"), Item6());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item7_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item7_SLOT"), Item7());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item8_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item8_SLOT"), Item8());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.item9_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.item9_SLOT"), Item9());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.Spawn_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.Spawn_SLOT"), Spawn());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.Store_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.Store_SLOT"), Store());
			}
			if(GamesGUIFolder.getConfig().getBoolean("Items.LS_ENABLED")) {
				i.setItem(GamesGUIFolder.getConfig().getInt("Items.LS_SLOT"), LobbySelector());
			}
			p.openInventory(i);
		}
	
		//=================================================[Games Menu GUI Items]======================================================================
		public static ItemStack Item1() {
			// Material.valueOf needs the exact enum constant name, case included. "DIAMOND_SWORD"
			// works, but "diamond_sword" throws IllegalArgumentException. Since both Games and
			// onClickGames call this factory, that aborts building the menu and handling clicks
			// alike.
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item1_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			// '&' colour codes become section-sign codes, so "&aSurvival" shows as green
			// "Survival". The click handler compares this exact translated name.
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item1_NAME")));
			ArrayList<String> lore = new ArrayList<String>();
			// The lore key is Lore_1, not item1_LORE, and the item gets exactly one lore line.
			// Items 1 to 6 follow this pattern, while items 7 to 9 carry no lore at all.
			lore.add(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Lore_1")));
			m.setLore(lore);
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Item2() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item2_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item2_NAME")));
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Lore_2")));
			m.setLore(lore);
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Item3() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item3_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item3_NAME")));
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Lore_3")));
			m.setLore(lore);
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Item4() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item4_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item4_NAME")));
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Lore_4")));
			m.setLore(lore);
			s.setItemMeta(m);
			return s;
		}
	
	
		public static ItemStack Item5() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item5_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item5_NAME")));
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Lore_5")));
			m.setLore(lore);
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Item6() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item6_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item6_NAME")));
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Lore_6")));
			m.setLore(lore);
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Item7() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item7_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item7_NAME")));
			// Unlike Item1 to Item6, no lore is set here. A click therefore matches Item7 on
			// material and display name alone.
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Item8() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item8_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item8_NAME")));
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Item9() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.item9_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.item9_NAME")));
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Spawn() {
			// Spawn, Store and LobbySelector read their name from a _DisplayName key rather than
			// the _NAME key used by the numbered items.
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.Spawn_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Spawn_DisplayName")));
			s.setItemMeta(m);
			return s;
		}
	
		public static ItemStack Store() {
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.Store_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Store_DisplayName")));
			s.setItemMeta(m);
			return s;
		}
		
		public static ItemStack LobbySelector() {
			// The lobby selector button uses the LS_ prefix for its material, name, slot and flag
			// keys.
			ItemStack s = new ItemStack(Material.valueOf(GamesGUIFolder.getConfig().getString("Items.LS_MATERIAL")));
			 ItemMeta m = s.getItemMeta();
			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.LS_DisplayName")));
			s.setItemMeta(m);
			return s;
		}
	//=================================================[Games Menu Items Click Events]======================================================================
		@EventHandler
		public void onClickGames(InventoryClickEvent e) {
			// The clicking entity is cast to Player because the actions below call player-only
			// methods such as sendMessage and teleport.
			Player p = (Player) e.getWhoClicked();

			// A click on an empty slot, or outside the games menu, ends here; any click in the menu is cancelled.
			ItemStack i = e.getCurrentItem();
			// Any inventory whose visible title equals the configured menu title is treated as
			// this menu. If the title in config changes while a menu is open, clicks in that menu
			// no longer match here and are not cancelled.
			if (i == null || !e.getClickedInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("GamesMenu.Title")))) {
				return;
			}
			// Cancelling before any button is matched means no stack can be taken out of the menu,
			// even from a slot that matches no button. The button blocks below are separate if
			// statements, not else-if, so every one is checked on each click.
			e.setCancelled(true);
			//Item1
			if (GamesGUIFolder.getConfig().getBoolean("Items.item1_ENABLED") && i.equals(Item1())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_1")) {
					// This block is reached only when the clicked stack equals a freshly built
					// Item1. Material, name and lore must therefore still match the config as it
					// was when the menu opened. If two buttons are configured identically, one
					// click runs both blocks.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_1"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_1")) {
					// Placeholders are replaced before colour translation, so '&' codes inside the
					// player or rank text are also translated. For example, "&7Welcome %player%"
					// for Steve becomes grey "Welcome Steve", shown after Language.Prefix.
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_1").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_1")) {
					// The coordinates are read as integers and widened to doubles. x_1 = 100
					// teleports to 100.0, the block corner, not the block centre 100.5. This
					// Location constructor sets yaw and pitch to 0, and the world is always the
					// first in the server's world list.
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_1"), GamesGUIFolder.getConfig().getInt("Items.y_1"), GamesGUIFolder.getConfig().getInt("Items.z_1")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_1")) {
					// The sound runs after the teleport, so p.getLocation() gives the new position
					// and the sound plays there. Volume and pitch are fixed at 1. Like
					// Material.valueOf, Sound.valueOf throws IllegalArgumentException for a name
					// that is not an exact enum constant.
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_1")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_1")) {
					// When closing is switched off, the menu stays open and the event stays
					// cancelled, so the player can click again.
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item2
			if (GamesGUIFolder.getConfig().getBoolean("Items.item2_ENABLED") && i.equals(Item2())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_2")) {
					// Item 2 repeats the item 1 sequence (server, message, teleport, sound, close)
					// with every key ending in _2. A missing flag reads as false and skips that
					// action.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_2"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_2")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_2").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_2")) {
					// Each button needs its own x_N, y_N and z_N keys. They are not shared between
					// buttons.
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_2"), GamesGUIFolder.getConfig().getInt("Items.y_2"), GamesGUIFolder.getConfig().getInt("Items.z_2")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_2")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_2")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_2")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item3
			if (GamesGUIFolder.getConfig().getBoolean("Items.item3_ENABLED") && i.equals(Item3())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_3")) {
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_3"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_3")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_3").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_3")) {
					// Item 3 follows the same sequence with keys ending in _3, still in the first
					// world.
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_3"), GamesGUIFolder.getConfig().getInt("Items.y_3"), GamesGUIFolder.getConfig().getInt("Items.z_3")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_3")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_3")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_3")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item4
			if (GamesGUIFolder.getConfig().getBoolean("Items.item4_ENABLED") && i.equals(Item4())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_4")) {
					// Item 4 follows the same sequence with keys ending in _4.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_4"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_4")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_4").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_4")) {
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_4"), GamesGUIFolder.getConfig().getInt("Items.y_4"), GamesGUIFolder.getConfig().getInt("Items.z_4")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_4")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_4")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_4")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item5
			if (GamesGUIFolder.getConfig().getBoolean("Items.item5_ENABLED") && i.equals(Item5())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_5")) {
					// Item 5 follows the same sequence with keys ending in _5.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_5"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_5")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_5").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_5")) {
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_5"), GamesGUIFolder.getConfig().getInt("Items.y_5"), GamesGUIFolder.getConfig().getInt("Items.z_5")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_5")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_5")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_5")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item6
			if (GamesGUIFolder.getConfig().getBoolean("Items.item6_ENABLED") && i.equals(Item6())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_6")) {
					// Item 6 follows the same sequence with keys ending in _6. It is the last
					// numbered button whose match also compares a lore line.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_6"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_6")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_6").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_6")) {
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_6"), GamesGUIFolder.getConfig().getInt("Items.y_6"), GamesGUIFolder.getConfig().getInt("Items.z_6")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_6")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_6")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_6")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item7
			if (GamesGUIFolder.getConfig().getBoolean("Items.item7_ENABLED") && i.equals(Item7())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_7")) {
					// Items 7 to 9 match without lore, so changing the material or display name in
					// config is enough to stop an already open menu's button from matching.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_7"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_7")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_7").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_7")) {
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_7"), GamesGUIFolder.getConfig().getInt("Items.y_7"), GamesGUIFolder.getConfig().getInt("Items.z_7")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_7")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_7")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_7")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item8
			if (GamesGUIFolder.getConfig().getBoolean("Items.item8_ENABLED") && i.equals(Item8())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_8")) {
					// Item 8 follows the same sequence with keys ending in _8.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_8"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_8")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_8").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_8")) {
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_8"), GamesGUIFolder.getConfig().getInt("Items.y_8"), GamesGUIFolder.getConfig().getInt("Items.z_8")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_8")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_8")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_8")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Item9
			if (GamesGUIFolder.getConfig().getBoolean("Items.item9_ENABLED") && i.equals(Item9())) {
				//Connect Server
				if(GamesGUIFolder.getConfig().getBoolean("Items.Connect_Server_9")) {
					// Item 9 follows the same sequence with keys ending in _9.
					Main.ServerTP(p, GamesGUIFolder.getConfig().getString("Items.Server_9"));
				}
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.sendMessage_9")) {
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.message_9").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Teleport
				if(GamesGUIFolder.getConfig().getBoolean("Items.teleport_9")) {
					p.teleport(new Location(Bukkit.getWorlds().get(0), GamesGUIFolder.getConfig().getInt("Items.x_9"), GamesGUIFolder.getConfig().getInt("Items.y_9"), GamesGUIFolder.getConfig().getInt("Items.z_9")));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.sound_9")) {
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Sound_9")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.closeInventory_9")) {
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Spawn Item
			if(GamesGUIFolder.getConfig().getBoolean("Items.Spawn_ENABLED") && i.equals(Spawn())) {
				// Unlike the other actions, this one has no config switch. It runs on every
				// matched Spawn click, before the optional message and sound.
				Main.spawnteleport(p);
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.Spawn_sendMessage")) {
					// The Spawn message uses the same placeholder and colour handling as the
					// numbered buttons, with the flag key Spawn_sendMessage and the text key
					// Spawn_message.
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Spawn_message").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.Spawn_sound")) {
					// Spawn_sound is the on/off flag, while Spawn_Sound, which differs only in the
					// case of the S, holds the sound name. Bukkit config paths are case-sensitive,
					// so the two are separate keys.
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Spawn_Sound")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.Spawn_closeInventory")) {
					// The Spawn button has no server-connect or teleport keys of its own; its
					// movement comes only from Main.spawnteleport.
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//Store Item
			if(GamesGUIFolder.getConfig().getBoolean("Items.Store_ENABLED") && i.equals(Store())) {
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.Store_sendMessage")) {
					// The Store button only sends a message, plays a sound and optionally closes
					// the menu. It connects to no server and teleports nowhere.
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.Store_message").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.Store_sound")) {
					// As with Spawn, Store_sound is the flag and Store_Sound is the sound name.
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.Store_Sound")), 1, 1);
				}
					//closeInventory
				if(GamesGUIFolder.getConfig().getBoolean("Items.Store_closeInventory")) {
					// Store_closeInventory works like the numbered buttons' close flag; when it is
					// off, the menu stays open.
					p.closeInventory();
				}else {
					e.setCancelled(true);
				}
			}
			//LS Item
			if(GamesGUIFolder.getConfig().getBoolean("Items.LS_ENABLED") && i.equals(LobbySelector())) {
				//Send Message
				if(GamesGUIFolder.getConfig().getBoolean("Items.LS_sendMessage")) {
					// The lobby selector's message uses the LS_sendMessage flag and the LS_message
					// text key, with the same placeholder handling as the other buttons.
					p.sendMessage(Language.Prefix + ChatColor.translateAlternateColorCodes('&', GamesGUIFolder.getConfig().getString("Items.LS_message").replace("%player%", RankAPI.getPlayer(p)).replace("%rank%", RankAPI.getRank(p))));
				}
					//Sounds
				if(GamesGUIFolder.getConfig().getBoolean("Items.LS_sound")) {
					// LS_sound is the flag and LS_Sound is the sound name, again told apart only
					// by case.
					p.playSound(p.getLocation(), Sound.valueOf(GamesGUIFolder.getConfig().getString("Items.LS_Sound")), 1, 1);
				}
					//Open Lobby Selector GUI
				if(GamesGUIFolder.getConfig().getBoolean("Items.open_GUI")) {
					// Here the final step opens LobbySelectorMenu.GUI in place of a close switch.
					// Its flag key is Items.open_GUI, which has no LS_ prefix.
					LobbySelectorMenu.GUI(p);
				}else {
					// When open_GUI is off, the lobby selector click only runs the message and
					// sound, and this menu stays open.
					e.setCancelled(true);
				}
			}
		}
}
