/*
 * Stages fake server events through chat commands. Every command goes through onCommand, which
 * matches the name case-insensitively, then requires a player sender holding permission1.allowed.
 * The login and logout commands announce a name given as the first argument, loginme and logoutme
 * announce the sender and show or hide them from every online player, and mob spawns hostile
 * entities around a named online player.
 */
package me.bukkit.plugin.pcr3w;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Prankcraft extends JavaPlugin {

	
	//TODO: Change Permissions
	public Permission playerPermission = new Permission("permission1.allowed");

	@Override
	public void onEnable(){
		
		
     getLogger().info("Plugin enabled!");
	}
	
	public void onDisable(){
		
	}
	
	/**
	 * Each branch returns true only after acting; any failed check falls through the later
	 * branches, which cannot match the same name, to the final return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if (cmd.getName().equalsIgnoreCase("login")){
			if(sender instanceof Player){
				if(sender.hasPermission("permission1.allowed")){
					if(args.length != 0){

						// Only args[0] is used, so "/login Steve extra" broadcasts "Steve joined
						// the game." in yellow.
						Player player = (Player) sender;
						Bukkit.broadcastMessage(ChatColor.YELLOW + args[0] + " joined the game.");
						player.sendMessage(ChatColor.BLUE + "Login faked!");
						return true;
					}
				}
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("logout")){
			if(sender instanceof Player){
				if(sender.hasPermission("permission1.allowed")){
					if(args.length != 0){
						Player player = (Player) sender;
						Bukkit.broadcastMessage(ChatColor.YELLOW + args[0] + " left the game.");
						player.sendMessage(ChatColor.BLUE + "Logout faked!");
						return true;
					}
				}
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("logoutme")){
			if(sender instanceof Player){
				if(sender.hasPermission("permission1.allowed")){

					// Hiding the sender from every online player, the sender included, backs up
					// the fake leave; loginme undoes it with showPlayer.
					Player player = (Player) sender;
					Bukkit.broadcastMessage(ChatColor.YELLOW + player.getName() + " left the game.");
					player.sendMessage(ChatColor.BLUE + "Self logout faked!");
					
					for (Player all : getServer().getOnlinePlayers()){
						all.hidePlayer(player);
					}
					
					return true;
				}
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("loginme")){
			if(sender instanceof Player){
				if(sender.hasPermission("permission1.allowed")){
					
					Player player = (Player) sender;
					Bukkit.broadcastMessage(ChatColor.YELLOW + player.getName() + " joined the game.");
					player.sendMessage(ChatColor.BLUE + "Self login faked!");
					
					for (Player all : getServer().getOnlinePlayers()){
						all.showPlayer(player);
					}
					
					return true;
				}
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("killme")){
			if(sender instanceof Player){
				if(sender.hasPermission("permission1.allowed")){
					Player player = (Player) sender;
					
					// Only an uncoloured chat line is sent; the player's state is left unchanged.
					Bukkit.broadcastMessage(player.getName() + " burned to death");
					return true;
				}
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("mob")){
			if(sender instanceof Player){
				Player player = (Player) sender;
				if(sender.hasPermission("permission1.allowed")){
					if(args.length != 0){
						
						// getPlayer returns null when no online player matches the name.
						Player mobTarget = Bukkit.getServer().getPlayer(args[0]);
						
						if(mobTarget == null){
							sender.sendMessage(ChatColor.BLUE + args[0] + " is not currently online.");
							return true;
						} 
						
						// Five passes of five spawns give 25 entities, five of them primed TNT, at
						// the target's location read anew each pass.
						for(int q=0; q<5; q++){
							
							Location loc = mobTarget.getLocation();
							
							mobTarget.getWorld().spawnEntity(loc, EntityType.CREEPER); //TODO: Slow spawn of entities
							mobTarget.getWorld().spawnEntity(loc, EntityType.WITCH);
							mobTarget.getWorld().spawnEntity(loc, EntityType.SKELETON);
							mobTarget.getWorld().spawnEntity(loc, EntityType.PRIMED_TNT);
							mobTarget.getWorld().spawnEntity(loc, EntityType.BLAZE);
							
						}
						// The confirmation goes to the sender, using the target's name as the
						// server returns it.
						player.sendMessage(ChatColor.BLUE + mobTarget.getName() + " was mobbed!");
						return true;
						
					}
				}
			}
		}
		
		
		
		// Reached whenever a check fails: a non-player sender, a missing permission or no
		// argument.
		return false;
	}
}
