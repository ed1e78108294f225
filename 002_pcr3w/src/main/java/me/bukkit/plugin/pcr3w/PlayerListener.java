/*
 * Reacts to player and world events with chat messages, sounds, particle effects and a few
 * gameplay changes. The constructor registers the instance with the server's plugin manager, so
 * creating it is enough to make every handler below live. Each handler runs on its own event type,
 * and no state is shared between them. Some handlers only message the acting player and others
 * broadcast to the whole server. Two of them change the game: throwing an egg drops the thrower's
 * health, and filling a bucket is cancelled.
 */
package me.bukkit.plugin.pcr3w;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class PlayerListener implements Listener {
    
    /**
     * Registration happens here rather than in the plugin class, so creating a second instance
     * would register every handler twice and double each message.
     */
    public PlayerListener(UsefulBukkit plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onThrow(PlayerEggThrowEvent e) {
        Player player = e.getPlayer();
        player.sendMessage(ChatColor.RED + "Please do not throw eggs!");
        // Sets health to 0.5 out of the default 20, which leaves the thrower one hit from death
        // rather than taking off a fixed amount.
        player.setHealth(0.5);
        Location location = player.getLocation(); 
        player.playSound(location, Sound.GHAST_DEATH, 3, 0);
    }
    @EventHandler
    public void onBucketFill(PlayerBucketFillEvent e) {
        e.setCancelled(true);
    }
   @EventHandler
    public void gamemodeMessage(PlayerGameModeChangeEvent e) {
        Player player = e.getPlayer();
        player.sendMessage(ChatColor.GOLD + "Your gamemode was changed!");
        Bukkit.broadcastMessage(ChatColor.BLUE + player.getName() + " has changed their gamemode!");
    } 
   @EventHandler
   public void onJoin(PlayerJoinEvent e) {
       Player player = e.getPlayer();
       player.sendMessage(ChatColor.AQUA + "Welcome, " + player.getName());     
   }
   @EventHandler
   public void onFly(PlayerToggleFlightEvent e) {
       Player player = e.getPlayer();
       player.sendMessage(ChatColor.DARK_PURPLE + "You have toggled flight!");
       Location location = player.getLocation(); 
       player.playSound(location, Sound.LEVEL_UP, 3, 0);
   }
   @EventHandler
   public void onDeath(PlayerDeathEvent e) {
        Player player = e.getEntity();
        // Replaces the server's default death text, so the cause of death is dropped and only the
        // name is kept, in brackets.
        e.setDeathMessage(ChatColor.DARK_RED + "Someone just died " + " (" + player.getName() + ")");
   }
   @EventHandler
   public void onEntityExpload(EntityExplodeEvent e) {
       Bukkit.broadcastMessage(ChatColor.DARK_RED + "BOOM!");
   }
   @EventHandler
   public void onTame(EntityTameEvent e) {
       Bukkit.broadcastMessage(ChatColor.DARK_GREEN + "A pet was tamed!");
       AnimalTamer owner = e.getOwner();
       Bukkit.broadcastMessage(ChatColor.DARK_GREEN + owner.getName() + " tamed it!");
   }
   @EventHandler
   public void onBurn(BlockBurnEvent e) {
       Bukkit.broadcastMessage(ChatColor.DARK_RED + "Fire!");
   }
   @EventHandler
   public void onXp(PlayerExpChangeEvent e) {
       Player player = e.getPlayer();
       // Reads the player's stored total rather than the event's amount, so the message reports
       // the figure held when the event fires.
       int xp = player.getTotalExperience();
       player.sendMessage(ChatColor.AQUA + "You have " + xp + " experience!");
   }
   @EventHandler
   public void walkEffect(PlayerMoveEvent e) {
       Player player = e.getPlayer();
       // Move events fire very often, so the chosen particle is played at each step. Holders of
       // the permission node see flames and everyone else sees smoke.
       if(player.hasPermission("permission1.allowed")) {
           Location location = player.getLocation();
           player.playEffect(location, Effect.MOBSPAWNER_FLAMES, 1);
       }else{
           Location location = player.getLocation();
           player.playEffect(location, Effect.SMOKE, 1);
       }
   }
   @EventHandler
   public void onLevelChange(PlayerLevelChangeEvent e) {
       Player player = e.getPlayer();
       int level = e.getNewLevel();
       player.sendMessage(ChatColor.AQUA + "You are now level " + level + "!");
       Bukkit.broadcastMessage(ChatColor.GOLD + player.getName() + " leveled up!");
   }
   
}
