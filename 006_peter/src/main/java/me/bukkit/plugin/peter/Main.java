package me.bukkit.plugin.peter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	
	public void onEnable(){
		this.getLogger().info("Plugin Online!");
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Both flags also require a Player sender, so console calls fall to the else branch and
		// the casts below cannot fail.
		boolean cmdDay = cmd.getName().equalsIgnoreCase("day") && sender instanceof Player;
		boolean cmdNight = cmd.getName().equalsIgnoreCase("night") && sender instanceof Player;
		//check if the command in game is called day and was sent by a player
		if(cmdDay){
			//Lets get the player object
			Player player = (Player) sender;
			// Only the sender's current world changes.
			player.getLocation().getWorld().setTime(0L);
			// setTime() requires a long value
			// 0 ticks in Minecraft time is around 6 Am.
			// 0 is also known as day
			// keep in mind that a Minecraft day is 24000L
			player.sendMessage("World time, set to day!");
			return true;
			//return true because the command was handled
		}else if(cmdNight){
			Player player = (Player) sender;
			// At 1000 ticks per hour from 6 AM, 13000 ticks is about 7 PM.
			player.getLocation().getWorld().setTime(13000L);
			player.sendMessage("World time, set to night!");
			return true;
			//return true because the command was handled
		}else{
			// Returning false makes Bukkit show the command's usage text.
			this.getLogger().info("Can only be excecuted by player");
			return false;
			// we returned false so that the command is reported as not handled
		}
		
	}
	public void onDisable(){
		this.getLogger().info("Plugin Offline!!!");
	}
}
