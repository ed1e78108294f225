/*
 * Serves as the plugin's entry point: enabling it creates the event listener, which registers
 * itself, and one method dispatches every command. Each command is matched by name, ignoring case,
 * and only when the sender is a player. The heal and kill commands also need the permission node
 * and exactly one argument naming an online player. A handled command returns true. Wrong argument
 * counts, unmatched commands and commands sent from the console return false, which makes the
 * server show the command's usage.
 */
package me.bukkit.plugin.pcr3w;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class UsefulBukkit extends JavaPlugin {
    
    /**
     * Holds a Permission for the same node that the commands and the move listener check by its
     * string name.
     */
    public Permission playerPermission = new Permission("permission1.allowed");
    public void onEnable() {
        getLogger().info("Plugin enabled!");
        // No reference is kept, because the listener's constructor does the registration.
        new PlayerListener(this);
        getLogger().info("Running...");
        
    }
    public void onDisable() {
    }
    @Override
   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {   
   /* 
    * /hello
    */
   if (cmd.getName().equalsIgnoreCase("hello") && sender instanceof Player) {
      Player player = (Player) sender;
      player.sendMessage ("Hello, " + player.getName());    
      return true;
   /*
    * /healme
    */
   } else if (cmd.getName().equalsIgnoreCase("healme") && sender instanceof Player) {   
        Player player = (Player) sender;
        if(sender.hasPermission("permission1.allowed")) {
            player.setHealth(20);
            player.sendMessage(ChatColor.DARK_PURPLE + player.getName() + " has been healed!");
        }else{
            player.sendMessage(ChatColor.DARK_RED + "You do not have the permission to!");
        }
        return true;
    /*
     * /heal
     */        
   } else if(cmd.getName().equalsIgnoreCase("heal") && sender instanceof Player) {
          if(sender.hasPermission("permission1.allowed")) {
            Player player = (Player) sender;
            // The argument count is checked only after the permission check. An unpermitted sender
            // gets the refusal message even with bad arguments, while a permitted sender who gives
            // zero or two names gets the usage text.
            if(args.length!=1) return false;
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target==null) {
                sender.sendMessage(ChatColor.BLUE + args[0]+ " is not currently online.");
                return true;
            }
            // 20 is full health under the default maximum, whatever the target had before.
            target.setHealth(20);
            player.sendMessage(ChatColor.GREEN + target.getName() + " has been healed!");
            target.sendMessage(ChatColor.GREEN + "You have been healed by " + player.getName());
            Bukkit.broadcastMessage(ChatColor.DARK_GREEN + target.getName() + " was healed by " + player.getName());  
          }else{
            sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to do that!");
          }
          return true;
   }
   // A plain if behaves the same as else-if here, since every earlier branch returns.
   if (cmd.getName().equalsIgnoreCase("murder") && (sender instanceof Player)) {
        Player player = (Player) sender;
        if(sender.hasPermission("permission1.allowed")) {
            if(args.length!=1) return false;
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if(target==null) {
               sender.sendMessage(ChatColor.BLUE + args[0] + " is not currently online.");
               return true;
            }
            target.setHealth(0);
            player.sendMessage(ChatColor.DARK_RED +"You successfully murdered " + target.getName());
            target.sendMessage(ChatColor.DARK_RED + "You were silently murdered!");
            
        }else{
            player.sendMessage(ChatColor.DARK_RED + "You do not have the permission to!");
        }
        return true;
   }
   if (cmd.getName().equalsIgnoreCase("xp") && sender instanceof Player) {
        Player player = (Player) sender;
        int xp = player.getTotalExperience();
        player.sendMessage(ChatColor.DARK_PURPLE + "Your xp is " + xp);
        return true;
   }
        return false;
   }
}
