/*
 * Keeps players in a protected lobby by listening to Bukkit events. Most handlers cancel their
 * event outright, so hunger, weather, damage, explosions, item drops and pickups, entity spawns
 * and some block interactions never take effect. Join, respawn and death all run the same setup:
 * Main.spawnteleport, then LobbyItems.getItems. Join, quit, hunger and weather changes also redraw
 * the BoardAPI scoreboard for online players. Block placing and breaking depend on whether the
 * player is in Main.build, while chat formats, join and quit messages and the jump pad are read
 * from Main.plugin's config on each event.
 */
package com.solrero.events;

import com.solrero.API.ActionBarAPI;
import com.solrero.API.RankAPI;
import com.solrero.lobby.utils.LobbyItems;
import com.solrero.main.Main;

import me.abdullah.lobby.utils.BoardAPI;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Events implements Listener {
	
	/**
	 * Looked up once when the class is initialised and shared by all instances. onChat uses it to
	 * read each player's LuckPerms primary group.
	 */
	static LuckPerms api = LuckPermsProvider.get();



	@EventHandler
	public void onHunger(FoodLevelChangeEvent e){
		Player p = (Player) e.getEntity();
		// Every online player's board is redrawn, then the food change is cancelled so the hunger
		// bar never moves.
		for(Player online : Bukkit.getOnlinePlayers()){
			BoardAPI.onBoard(online);
			BoardAPI.onBoard(p);
		}
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		for(Player online : Bukkit.getOnlinePlayers()){
			BoardAPI.onBoard(online);
			BoardAPI.onBoard(p);
		}
		// The player is moved to spawn before the lobby items are handed out, and the board is
		// drawn once more after health is set.
		Main.spawnteleport(p);
		LobbyItems.getItems(p);	  	
		p.setPlayerWeather(WeatherType.CLEAR);
		// Health 2.0 is one heart, and a health scale of 2.0 draws the bar as a single heart.
		p.setHealth(2.0D);
		p.setHealthScale(2.0D);
		BoardAPI.onBoard(p);
	  	// When Settings.JoinMessage is false the server's default join message stays. Otherwise
	  	// %player% in Settings.JoinMsg becomes RankAPI.getPlayer(p) and & colour codes become real
	  	// colour codes, so "&a%player% joined" shows as green text with that name.
	  	if(Main.plugin.getConfig().getBoolean("Settings.JoinMessage")){
	  		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("Settings.JoinMsg").replace("%player%", RankAPI.getPlayer(p))));
	  	}
	}
	
	  @EventHandler
	  public void onLeave(PlayerQuitEvent e){
	  	Player p = e.getPlayer();
		for(Player online : Bukkit.getOnlinePlayers()){
			// Every online player's board is redrawn. The quit message follows the same %player%
			// and & handling as on join, using Settings.QuitMessage and Settings.QuitMsg.
			BoardAPI.onBoard(online);
		}
	  	if(Main.plugin.getConfig().getBoolean("Settings.QuitMessage")){
	  		e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("Settings.QuitMsg").replace("%player%", RankAPI.getPlayer(p))));
	  	}
	  }
	  
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		// Groups are checked from HighestRank down to Rank1, and the first case-insensitive match
		// sets the format. A player whose primary group matches none of them keeps the default
		// chat format. A % of the message is doubled, so the format prints it as it is.
		if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.HighestRank"))){
			// Example: with ChatRanks.Rank1 set to "&7%player%: %msg%" and the message "50% off",
			// the format becomes grey text holding the name and "50%% off", which the chat prints
			// as "50% off". Each branch looks up the primary group again, so a player matching no
			// rank causes nine lookups.
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.HighestRank").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank8"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank8").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank7"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank7").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank6"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank6").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank5"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank5").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank4"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank4").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank3"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank3").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank2"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank2").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}else if(api.getUserManager().getUser(p.getUniqueId()).getPrimaryGroup().equalsIgnoreCase(Main.plugin.getConfig().getString("SystemRanks.Rank1"))){
			e.setFormat(ChatColor.translateAlternateColorCodes('&',Main.plugin.getConfig().getString("ChatRanks.Rank1").replace("%player%", RankAPI.getPlayer(p)).replace("%msg%", e.getMessage().replace("%", "%%"))));
		}
	}
	@EventHandler
	public void onWeather(WeatherChangeEvent e){
		for(Player online : Bukkit.getOnlinePlayers()){
			// Weather changes are cancelled in every world, and joining players are also given
			// clear personal weather.
			BoardAPI.onBoard(online);
		}
		e.setCancelled(true);
	}
	
	  @EventHandler
	  public void onDamage(EntityDamageEvent event)
	  {
	    // Every damage cause ends up cancelled. VOID is cancelled here, the listed causes in the
	    // first branch, and any cause other than CUSTOM in the else branch, while CUSTOM itself is
	    // in the first list.
	    if (event.getCause().equals(EntityDamageEvent.DamageCause.VOID)) {
	      event.setCancelled(true);
	    }
	    if ((event.getCause().equals(EntityDamageEvent.DamageCause.FIRE_TICK)) || 
	      (event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) || 
	      (event.getCause().equals(EntityDamageEvent.DamageCause.LAVA)) || 
	      (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) || 
	      (event.getCause().equals(EntityDamageEvent.DamageCause.FALLING_BLOCK)) || 
	      (event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) || 
	      (event.getCause().equals(EntityDamageEvent.DamageCause.CUSTOM))) {
	      event.setCancelled(true);
	    } else if (!event.getCause().equals(EntityDamageEvent.DamageCause.CUSTOM)){
		      event.setCancelled(true);
	    }
	  }
	  
		@EventHandler
		public void onBuild(BlockPlaceEvent e){
			Player p = e.getPlayer();
			// Main.build holds the players allowed to edit the map, and setBuild(false) stops
			// placement for everyone else.
			if(Main.build.contains(p)){
				e.setBuild(true);
			}else{
				e.setBuild(false);
			}
		}
		@EventHandler
		public void onBreak(BlockBreakEvent e){
			Player p = e.getPlayer();
			// Breaking follows the same rule. setCancelled(false) for builders can undo a cancel
			// set by a handler that ran earlier.
			if(Main.build.contains(p)){
				e.setCancelled(false);
			}else{
				e.setCancelled(true);
			}
		}
		@EventHandler
		public void onExplosion(ExplosionPrimeEvent e){
			e.setCancelled(true);
		}
		@EventHandler
		public void onDrop(PlayerDropItemEvent e){
			e.setCancelled(true);
		}
		/**
		 * Cancels each entity spawn that fires this event, in every world.
		 */
		@EventHandler
		public void onSpawnEntity(EntitySpawnEvent e){
			e.setCancelled(true);
		}
		@EventHandler
		public void onColoredSign(SignChangeEvent e){
			// All four sign lines have & colour codes turned into real colour codes, so placed
			// signs show coloured text.
			e.setLine(0, ChatColor.translateAlternateColorCodes('&', e.getLine(0)));
			e.setLine(1, ChatColor.translateAlternateColorCodes('&', e.getLine(1)));
			e.setLine(2, ChatColor.translateAlternateColorCodes('&', e.getLine(2)));
			e.setLine(3, ChatColor.translateAlternateColorCodes('&', e.getLine(3)));
			}
		@EventHandler
		public void onPickUp(PlayerPickupItemEvent e){
			e.setCancelled(true);
		}
		@EventHandler
		public void onRespawnBackMyItems(PlayerRespawnEvent e){
			Player p = e.getPlayer();
			// Same spawn teleport and item setup as on join, run when the player respawns.
			Main.spawnteleport(p);
			LobbyItems.getItems(p);
		}
		@EventHandler
		public void onDeathBackmyitems(PlayerDeathEvent e){
			Player p = e.getEntity();
			// Also run at the moment of death, so the setup happens twice for one death: here and
			// again on respawn.
			Main.spawnteleport(p);
			LobbyItems.getItems(p);
		}
		@EventHandler
		public void onInteractBlockedBlocks(PlayerInteractEvent e){
			// Only right clicks on a block are checked, so getClickedBlock refers to a real block
			// here. Clicking any listed type is cancelled, so those blocks' menus or containers do
			// not open.
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
				if(e.getClickedBlock().getType() == Material.HOPPER){
					e.setCancelled(true);
				}
				if(e.getClickedBlock().getType() == Material.ENCHANTMENT_TABLE){
					e.setCancelled(true);
				}
				if(e.getClickedBlock().getType() == Material.ANVIL){
					e.setCancelled(true);
				}				
				if(e.getClickedBlock().getType() == Material.TRAPPED_CHEST){
					e.setCancelled(true);
				}
				if(e.getClickedBlock().getType() == Material.ENDER_CHEST){
					e.setCancelled(true);
				}
				if(e.getClickedBlock().getType() == Material.CHEST){
					e.setCancelled(true);
				}
				if(e.getClickedBlock().getType() == Material.ENDER_PEARL){
					e.setCancelled(true);
				}
			}
		}
		@EventHandler
		public void onMoveAtPlate(PlayerMoveEvent e){
			Player p = e.getPlayer();
			Location loc = p.getLocation();
		
			World world = p.getWorld();

			//JumpPad Solution.
			if(Main.plugin.getConfig().getBoolean("JumpPad.Enabled") == true){
				// Material.valueOf throws IllegalArgumentException if JumpPad.Block is not a
				// Material constant name. The check runs on every movement, so a player keeps
				// being launched while standing above the pad block.
				if(loc.getBlock().getRelative(BlockFace.DOWN).getType() == Material.valueOf(Main.plugin.getConfig().getString("JumpPad.Block"))){
					// The look direction, pitch included, is scaled by JumpPad.x, and then its Y
					// part is replaced by JumpPad.y. Looking level along +Z with x=3 and y=1 gives
					// a velocity of (0, 1, 3).
					Vector v = loc.getDirection().multiply(Main.plugin.getConfig().getInt("JumpPad.x")).setY(Main.plugin.getConfig().getInt("JumpPad.y"));
					p.setVelocity(v);
					// Each effect is played at the player's location with data value 10, visible
					// to players in the world.
					world.playEffect(loc, Effect.HAPPY_VILLAGER, 10);
					world.playEffect(loc, Effect.LAVA_POP, 10);
					world.playEffect(loc, Effect.CRIT, 10);
					world.playEffect(loc, Effect.FIREWORKS_SPARK, 10);
					world.playEffect(loc, Effect.FLAME, 10);
					p.playSound(p.getLocation(), Sound.SLIME_WALK2, 100F, 100F);
					p.playSound(p.getLocation(), Sound.SLIME_WALK, 100F, 100F);
					// The action bar text comes from JumpPad.Message, with & colour codes
					// translated.
					ActionBarAPI.sendActionBar(p, ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("JumpPad.Message")));
				}
			}
		}
		
		
		  	@EventHandler
		    public void onClickAtLobbyItems(InventoryClickEvent e)
		    {
		    	ItemStack i = e.getCurrentItem();
		    	// clicks on empty slots carry no item
		    	if(i == null)
		    	{
		    	  return;
		    	}
		    	Player p = (Player)e.getWhoClicked();
		    // The lobby items are rebuilt for this player and compared with equals. The click is
		    // cancelled only when the clicked stack matches one of them, so other items still move
		    // freely.
		    if(i.equals(LobbyItems.Compass(p)))
		    {
		      e.setCancelled(true);
		    }
		    if(i.equals(LobbyItems.FunGun(p)))
		    {
		      e.setCancelled(true);
		    }
		    if(i.equals(LobbyItems.Gadgets(p)))
		    {
		      e.setCancelled(true);
		    }
		}     
		  	
	}
