/*
 * Turns the configured fun-gun item into a snowball launcher: a right click with it fires four
 * snowballs and starts a 3000 ms wait per player name, kept in the static cool map. When any
 * projectile shot by a player lands, the effects play only if that player is holding the fun-gun
 * item at that moment. The item is recognized by equality with a stack freshly built by
 * LobbyItems.FunGun, so the match follows the current config values.
 */
package com.solrero.lobby.utils;

import com.solrero.API.ActionBarAPI;
import com.solrero.folders.MessagesFolder;
import com.solrero.prefix.Language;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class FunGun implements Listener{
	
	// player name -> time in millis after which the gun may fire again
	public static HashMap<String, Long> cool = new HashMap<>();
	
	@EventHandler
	public void onSnowNormalGun(ProjectileHitEvent e) {
		Location loc = e.getEntity().getLocation();
		World world = e.getEntity().getWorld();
		Projectile proj = e.getEntity();
		if (!(proj.getShooter() instanceof Player)) {
			return;
		}
		Player p = (Player) proj.getShooter();
		ItemStack hand = p.getItemInHand();
		Location pLoc = p.getLocation();
		
		if (hand.equals(LobbyItems.FunGun(p))) {
			// Six lava pops and one heart play at the landing point, while the meow goes only to
			// the shooter, at the shooter's own position.
			world.playEffect(loc, Effect.HEART, 10);
			world.playEffect(loc, Effect.LAVA_POP, 10);
			world.playEffect(loc, Effect.LAVA_POP, 10);
			world.playEffect(loc, Effect.LAVA_POP, 10);
			world.playEffect(loc, Effect.LAVA_POP, 10);
			world.playEffect(loc, Effect.LAVA_POP, 10);
			world.playEffect(loc, Effect.LAVA_POP, 10);
			p.playSound(pLoc, Sound.CAT_MEOW, 1, 1);
		}
	}
	
	
	@EventHandler
	public void onInteractNormalGun(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack hand = p.getItemInHand();
        Action action = e.getAction();
        
        if (action == Action.RIGHT_CLICK_AIR ||
        	action == Action.RIGHT_CLICK_BLOCK) {
        	
        	if (hand.equals(LobbyItems.FunGun(p))) {
        		long current = System.currentTimeMillis();
        		// A first-time name is seeded 10 ms in the past so the check below passes at once;
        		// e.g. current 1000 stores 990, 990 < 1000, the gun fires and the entry becomes
        		// 4000, so clicks before 4000 do nothing.
        		if (!cool.containsKey(p.getName())) {
        			cool.put(p.getName(), current - 10);	
        		}
                long end = cool.get(p.getName()).longValue();
                if (end < current) {
                	if (hand.equals(LobbyItems.FunGun(p))) {
                		p.launchProjectile(Snowball.class);
                		p.launchProjectile(Snowball.class);
                		p.launchProjectile(Snowball.class);
                		p.launchProjectile(Snowball.class);
                    	cool.put(p.getName(), current + 3000);
                        ActionBarAPI.sendActionBar(p, Language.Prefix + MessagesFolder.getConfig().getString("Messages.FunGun"));
                	}
                } 
        	}
        }
	}
}
