// Stand-in for Bukkit's Server: the host's players, world, commands and output, not a Minecraft server.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("to console: " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    public void print(String line) {
        out.println(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /**
     * Matches only the full name, ignoring case; the Bukkit server's getPlayer also accepts a name
     * prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /** A player joins at 0,64,0 and PlayerJoinEvent fires. */
    public void join(String name, boolean op) {
        Player player = new Player(this, name, op, new Location(world, 0, 64, 0));
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    /** Makes the command answer to its name and to each alias, ignoring case. */
    public void addCommand(Command command, Iterable<String> aliases) {
        commands.put(command.getName().toLowerCase(), command);
        aliases.forEach(alias -> commands.put(alias.toLowerCase(), command));
    }

    /** Runs a command line without its slash; when the plugin returns false the sender gets the usage. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!command.getPlugin().onCommand(sender, command, words[0], args) && command.getUsage() != null) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
        return true;
    }
}
