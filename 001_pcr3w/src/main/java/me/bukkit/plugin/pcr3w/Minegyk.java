/*
 * Plugin entry point: on enable it logs one line and builds the PlayerListener, whose constructor
 * registers every gameplay handler with the server. The two Permission fields hold node names.
 */
package me.bukkit.plugin.pcr3w;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Minegyk extends JavaPlugin {
	
	//create new permissions
	
	//original permission
	public Permission playerPermission = new Permission("permission1.allowed");
	
	//new permission
	public Permission playerPermission1 = new Permission("level1");
	
	
    @Override
    public void onEnable() {
    	getLogger().info("Plugin enabled!");
        // The listener registers itself with the plugin manager, so no reference to it is kept
        // here.
        new PlayerListener(this);
    }

    @Override
    public void onDisable() {
    }

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			int[] args, String[] args1) {
		return false;
	}
}
