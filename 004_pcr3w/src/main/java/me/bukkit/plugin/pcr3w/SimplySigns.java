package me.bukkit.plugin.pcr3w;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplySigns extends JavaPlugin implements Listener {
	public Permission playerPermission = new Permission("permission1.allowed");

	@Override
	public void onEnable(){
		getLogger().info("Plugin enabled!");
		// Registers this object for its own handlers; without this call none of the sign or click
		// handlers ever fire.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable(){

	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

		return false;
	}
	/**
	 * Colour prefix keys; each is matched with a "." after it, so the prefix actually written on a
	 * sign is e.g. "r." or "lp.".
	 */
	public String r = "r";
	public String g = "g";
	public String b = "b";
	public String y  = "y";
	public String lp = "lp";
	public String dp = "dp";

	@EventHandler
	public void line0(SignChangeEvent e){
		if (e.getLine(0).contains(r + ".")){//check if line contains a colour prefix
				String str = e.getLine(0);
				String newStr = str.replace(r + ".", "");//remove the prefix
				e.setLine(0, ChatColor.RED + newStr);//apply the matching colour
		}
		if (e.getLine(0).contains(g + ".")){
				String str = e.getLine(0);
				String newStr = str.replace(g + ".", "");
				e.setLine(0, ChatColor.GREEN + newStr);
		}
		if (e.getLine(0).contains(b + ".")){
				String str = e.getLine(0);
				String newStr = str.replace(b + ".", "");
				e.setLine(0, ChatColor.BLUE + newStr);
		}
		if (e.getLine(0).contains(y + ".")){
				String str = e.getLine(0);
				String newStr = str.replace(y + ".", "");
				e.setLine(0, ChatColor.YELLOW + newStr);
		}
		if (e.getLine(0).contains(lp + ".")){
				String str = e.getLine(0);
				String newStr = str.replace(lp + ".", "");
				e.setLine(0, ChatColor.LIGHT_PURPLE + newStr);
		}
		if (e.getLine(0).contains(dp + ".")){
				String str = e.getLine(0);
				String newStr = str.replace(dp + ".", "");
				e.setLine(0, ChatColor.DARK_PURPLE + newStr);
		}
	}

	@EventHandler
	public void line1(SignChangeEvent e){
		if (e.getLine(1).contains(r + ".")){//check if line contains a colour prefix
				String str = e.getLine(1);
				String newStr = str.replace(r + ".", "");//remove the prefix
				e.setLine(1, ChatColor.RED + newStr);//apply the matching colour
		}
		if (e.getLine(1).contains(g + ".")){
				String str = e.getLine(1);
				String newStr = str.replace(g + ".", "");
				e.setLine(1, ChatColor.GREEN + newStr);
		}
		if (e.getLine(1).contains(b + ".")){
				String str = e.getLine(1);
				String newStr = str.replace(b + ".", "");
				e.setLine(1, ChatColor.BLUE + newStr);
		}
		if (e.getLine(1).contains(y + ".")){
				String str = e.getLine(1);
				String newStr = str.replace(y + ".", "");
				e.setLine(1, ChatColor.YELLOW + newStr);
		}
		if (e.getLine(1).contains(lp + ".")){
				String str = e.getLine(1);
				String newStr = str.replace(lp + ".", "");
				e.setLine(1, ChatColor.LIGHT_PURPLE + newStr);
		}
		if (e.getLine(1).contains(dp + ".")){
				String str = e.getLine(1);
				String newStr = str.replace(dp + ".", "");
				e.setLine(1, ChatColor.DARK_PURPLE + newStr);
		}
	}
	@EventHandler
	public void line2(SignChangeEvent e){
		if (e.getLine(2).contains(r + ".")){//check if line contains a colour prefix
				String str = e.getLine(2);
				String newStr = str.replace(r + ".", "");//remove the prefix
				e.setLine(2, ChatColor.RED + newStr);//apply the matching colour
		}
		if (e.getLine(2).contains(g + ".")){
				String str = e.getLine(2);
				String newStr = str.replace(g + ".", "");
				e.setLine(2, ChatColor.GREEN + newStr);
		}
		if (e.getLine(2).contains(b + ".")){
				String str = e.getLine(2);
				String newStr = str.replace(b + ".", "");
				e.setLine(2, ChatColor.BLUE + newStr);
		}
		if (e.getLine(2).contains(y + ".")){
				String str = e.getLine(2);
				String newStr = str.replace(y + ".", "");
				e.setLine(2, ChatColor.YELLOW + newStr);
		}
		if (e.getLine(2).contains(lp + ".")){
				String str = e.getLine(2);
				String newStr = str.replace(lp + ".", "");
				e.setLine(2, ChatColor.LIGHT_PURPLE + newStr);
		}
		if (e.getLine(2).contains(dp + ".")){
				String str = e.getLine(2);
				String newStr = str.replace(dp + ".", "");
				e.setLine(2, ChatColor.DARK_PURPLE + newStr);
		}
	}
	@EventHandler
	public void line3(SignChangeEvent e){
		if (e.getLine(3).contains(r + ".")){//check if line contains a colour prefix
				String str = e.getLine(3);
				String newStr = str.replace(r + ".", "");//remove the prefix
				e.setLine(3, ChatColor.RED + newStr);//apply the matching colour
		}
		if (e.getLine(3).contains(g + ".")){
				String str = e.getLine(3);
				String newStr = str.replace(g + ".", "");
				e.setLine(3, ChatColor.GREEN + newStr);
		}
		if (e.getLine(3).contains(b + ".")){
				String str = e.getLine(3);
				String newStr = str.replace(b + ".", "");
				e.setLine(3, ChatColor.BLUE + newStr);
		}
		if (e.getLine(3).contains(y + ".")){
				String str = e.getLine(3);
				String newStr = str.replace(y + ".", "");
				e.setLine(3, ChatColor.YELLOW + newStr);
		}
		if (e.getLine(3).contains(lp + ".")){
				String str = e.getLine(3);
				String newStr = str.replace(lp + ".", "");
				e.setLine(3, ChatColor.LIGHT_PURPLE + newStr);
		}
		if (e.getLine(3).contains(dp + ".")){
				String str = e.getLine(3);
				String newStr = str.replace(dp + ".", "");
				e.setLine(3, ChatColor.DARK_PURPLE + newStr);
		}
	}

	@EventHandler
	public void commandSign(SignChangeEvent e){
		Player player = e.getPlayer();
		String command = "/";
		// Non-ops who write "run" only get the message in the else branch, and their sign keeps
		// its plain text.
		if (player.isOp() && e.getLine(0).equalsIgnoreCase("run")){
			if (e.getLine(1).contains(command)){
				String run = e.getLine(1);
				// Only the first "/" is removed, wherever it is: "/time set day" becomes "time set
				// day", and "say a/b" becomes "say ab".
				String runCommand = run.replaceFirst(command, "");
				// The command runs once as soon as the sign is written, before any click.
				player.performCommand(runCommand);
				e.setLine(0, ChatColor.DARK_AQUA + "[" + ChatColor.BLUE + "Run" + ChatColor.DARK_AQUA + "]");
			}
		}else if (e.getLine(0).equalsIgnoreCase("run")){
			player.sendMessage(ChatColor.RED + "You are not op!");
		}
	}




	/**
	 * Runs a run sign's command for whoever right-clicks it. The op check happens only when the
	 * sign is created.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK){
			Block block = e.getClickedBlock();
			// 63 = sign post, 68 = wall sign
			if (e.getClickedBlock().getTypeId() == 63 || e.getClickedBlock().getTypeId() == 68){
					Sign sign = (Sign) block.getState();
					// The comparison ignores case but keeps the colour codes, so a sign whose
					// plain text is "[Run]" does not match.
					if (sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_AQUA + "[" + ChatColor.BLUE + "Run" + ChatColor.DARK_AQUA + "]")){
						Player player = e.getPlayer();
						String run = sign.getLine(1);
						// Strips the first "/" as commandSign does, then runs the rest as the
						// clicking player.
						String runCommand = run.replaceFirst("/", "");
						player.performCommand(runCommand);
					}
			}
		}
	}


	@EventHandler
	public void healSign(SignChangeEvent e){
		Player player = e.getPlayer();
		if (player.isOp()){
			if (e.getLine(0).equalsIgnoreCase("heal")){
				if (e.getLine(1).contains("")){
					player.sendMessage(ChatColor.GREEN + "Heal sign created!");
					// This tag must match the string compared in healClick.
					e.setLine(0, ChatColor.DARK_AQUA + "[" + ChatColor.GREEN + "Heal" + ChatColor.DARK_AQUA + "]");
					e.setLine(1, ChatColor.DARK_GREEN + "Right click");
					e.setLine(2, ChatColor.DARK_GREEN + "to heal!");
				}
			}

		}else if (e.getLine(0).equalsIgnoreCase("heal")){
			player.sendMessage(ChatColor.RED + "You are not op!");
		}

	}

	/**
	 * Restores health for any player who right-clicks a sign carrying the heal tag.
	 */
	@EventHandler
	public void healClick(PlayerInteractEvent e){
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK){
			Block block = e.getClickedBlock();
			if (e.getClickedBlock().getTypeId() == 63 || e.getClickedBlock().getTypeId() == 68){
					Sign sign = (Sign) block.getState();
					if (sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_AQUA + "[" + ChatColor.GREEN + "Heal" + ChatColor.DARK_AQUA + "]")){
						Player player = e.getPlayer();
						// Sets health to a fixed 20 instead of adding to it, so a partly hurt
						// player is brought to exactly 20.
						player.setHealth(20);
					}
			}
		}
	}
}
