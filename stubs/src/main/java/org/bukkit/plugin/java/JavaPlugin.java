// Stand-in for Bukkit's JavaPlugin: a plugin's name, logger and server, not the real API.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
    private Logger logger;

    /** Called by the host once the plugin is created: its log lines go out as "[NAME] message". */
    public void init(String name) {
        logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                getServer().print("[" + name + "] " + record.getMessage());
            }
        };
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
