/*
 * Bukkit plugin that handles player commands: two set the time of the world the player is in, four
 * switch the player's game mode, and each sends a colored chat confirmation through JsonMsg.
 * Commands from senders that are not players only write a line to the server log.
 */
package me.bukkit.plugin.peter;

import com.coloredcarrot.jsonapi.impl.JsonMsg;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public void onEnable() {
		getLogger().info("Plugin Online!");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This is the registered command name, not the label the sender typed.
		String commandName = cmd.getName();
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// These are separate ifs, not else-if, matched case-insensitively.
			if (commandName.equalsIgnoreCase("day")) {
				// World time is counted in ticks, and 0 starts the day.
				player.getLocation().getWorld().setTime(0L);
				JsonMsg msg = new JsonMsg("World time, set to \u00a76day!", true);
				msg.send(player);
			}
			if (commandName.equalsIgnoreCase("night")) {
				// 13000 ticks lies in the night part of the 24000-tick day cycle.
				player.getLocation().getWorld().setTime(13000L);
				JsonMsg msg = new JsonMsg("World time, set to \u00a75night!", true);
				msg.send(player);
			}
			if (commandName.equalsIgnoreCase("sandbox") || commandName.equalsIgnoreCase("sb")) {
				player.setGameMode(org.bukkit.GameMode.CREATIVE);
				JsonMsg msg = new JsonMsg("\u00a7eSandbox \u00a7l\u00a7aEnabled", true);
				msg.send(player);
			}
			if (commandName.equalsIgnoreCase("wilderness") || commandName.equalsIgnoreCase("wn")) {
				player.setGameMode(org.bukkit.GameMode.SURVIVAL);
				JsonMsg msg = new JsonMsg("\u00a72Wilderness \u00a7l\u00a7aEnabled", true);
				msg.send(player);
			}
			if (commandName.equalsIgnoreCase("adventure") || commandName.equalsIgnoreCase("at")) {
				player.setGameMode(org.bukkit.GameMode.ADVENTURE);
				JsonMsg msg = new JsonMsg("\u00a73Adventure \u00a7l\u00a7aEnabled", true);
				msg.send(player);
			}
			if (commandName.equalsIgnoreCase("spymode") || commandName.equalsIgnoreCase("sm")) {
				player.setGameMode(org.bukkit.GameMode.SPECTATOR);
				JsonMsg msg = new JsonMsg("\u00a78Spymode \u00a7l\u00a77Enabled", true);
				msg.send(player);
			}
		} else {
			getLogger().info("Can only be excecuted by player, if you think the problem is elsewhere, please contact the developer of this plugin");
		}
		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	}

	public void onDisable() {
		getLogger().info("Plugin Offline!!!");
	}
}
