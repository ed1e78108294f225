// Stand-in host program: loads plugins and turns each console line into what happens in the game.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {
    private static final String EXPECTED = "expected: join NAME [op] | [NAME] /COMMAND [ARGS] | NAME hold MATERIAL [AMOUNT]"
            + " | NAME level N | NAME click ACTION [X Y Z] | NAME sign X Y Z L1|L2|L3|L4"
            + " | NAME move|egg|fill|fly|tame|die | NAME consume MATERIAL | NAME exp N | NAME gamemode MODE"
            + " | explode|burn X Y Z";

    public static void main(String[] args) throws Exception {
        run(List.of(args), new BufferedReader(new InputStreamReader(System.in)).lines(), System.out);
    }

    /** Loads and enables each plugin (a jar or a folder of classes), runs the lines, then disables them. */
    public static void run(List<String> plugins, Stream<String> lines, PrintStream out) throws Exception {
        Server server = new Server(out);
        List<JavaPlugin> loaded = new ArrayList<>();
        for (String plugin : plugins) {
            loaded.add(load(server, new File(plugin).toURI().toURL()));
        }
        // Plugins go straight to onEnable with no onLoad call first, unlike Bukkit.
        loaded.forEach(JavaPlugin::onEnable);
        lines.forEach(line -> {
            try {
                handle(server, line.trim());
            } catch (RuntimeException e) {
                out.println("error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
            }
        });
        loaded.forEach(JavaPlugin::onDisable);
    }

    @SuppressWarnings("unchecked")
    private static JavaPlugin load(Server server, URL url) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {url}, Console.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            // Unlike Bukkit, no field of plugin.yml is checked here, and a version is not
            // required.
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        if (commands != null) {
            commands.forEach((name, spec) -> {
                Map<String, Object> given = spec == null ? Map.of() : spec;
                server.addCommand(new Command(name, (String) given.get("usage"), plugin),
                        (List<String>) given.getOrDefault("aliases", List.of()));
            });
        }
        return plugin;
    }

    private static void handle(Server server, String line) {
        String[] words = line.split(" +");
        PluginManager events = server.getPluginManager();
        Player player = server.getPlayer(words[0]);
        if (words[0].startsWith("/")) {
            server.dispatch(server.getConsoleSender(), line.substring(1));
        } else if (words[0].equals("join") && words.length > 1) {
            server.join(words[1], words.length > 2 && words[2].equals("op"));
        } else if (words[0].equals("explode") && words.length == 4) {
            // X Y Z only count toward the four words: this event carries no location or block
            // list, unlike Bukkit's, and the same holds for burn below.
            events.callEvent(new EntityExplodeEvent());
        } else if (words[0].equals("burn") && words.length == 4) {
            events.callEvent(new BlockBurnEvent());
        } else if (player == null || words.length < 2) {
            server.print(EXPECTED);
        } else if (words[1].startsWith("/")) {
            player.performCommand(line.substring(line.indexOf('/') + 1));
        } else if (words[1].equals("sign") && words.length > 5) {
            sign(server, player, words, line.split(" +", 6)[5]);
        } else {
            playerLine(server, player, words);
        }
    }

    private static void playerLine(Server server, Player player, String[] words) {
        PluginManager events = server.getPluginManager();
        switch (words[1] + " " + words.length) {
            case "hold 3", "hold 4" -> player.setItemInHand(new ItemStack(Material.valueOf(words[2]),
                    words.length > 3 ? Integer.parseInt(words[3]) : 1));
            case "level 3" -> player.giveExpLevels(Integer.parseInt(words[2]) - player.getLevel());
            case "click 3", "click 6" -> events.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2]),
                    words.length > 3 ? block(server, words, 3) : null));
            case "move 2" -> events.callEvent(new PlayerMoveEvent(player));
            case "egg 2" -> events.callEvent(new PlayerEggThrowEvent(player));
            case "fly 2" -> events.callEvent(new PlayerToggleFlightEvent(player));
            case "tame 2" -> events.callEvent(new EntityTameEvent(player));
            case "die 2" -> player.setHealth(0);
            case "consume 3" -> events.callEvent(new PlayerItemConsumeEvent(player, new ItemStack(Material.valueOf(words[2]))));
            case "gamemode 3" -> player.setGameMode(GameMode.valueOf(words[2]));
            case "exp 3" -> {
                // The event holds no amount, so N is added unchanged whatever the handlers do,
                // while Bukkit's handlers can change the amount.
                events.callEvent(new PlayerExpChangeEvent(player));
                player.giveExp(Integer.parseInt(words[2]));
            }
            case "fill 2" -> {
                PlayerBucketFillEvent fill = new PlayerBucketFillEvent(player);
                events.callEvent(fill);
                server.print(player.getName() + " fill " + (fill.isCancelled() ? "cancelled" : "not cancelled"));
            }
            default -> server.print(EXPECTED);
        }
    }

    /** Places a sign post, fires SignChangeEvent, and the sign keeps the lines as the handlers left them. */
    private static void sign(Server server, Player player, String[] words, String text) {
        Block block = block(server, words, 2);
        block.setTypeId(63);
        String[] lines = {"", "", "", ""};
        String[] given = text.split("\\|", -1);
        System.arraycopy(given, 0, lines, 0, Math.min(4, given.length));
        SignChangeEvent change = new SignChangeEvent(player, lines);
        server.getPluginManager().callEvent(change);
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4; i++) {
            sign.setLine(i, change.getLine(i));
        }
        server.print("world sign at " + block.getLocation() + ": " + String.join("|", lines));
    }

    private static Block block(Server server, String[] words, int from) {
        int[] at = Arrays.stream(words, from, from + 3).mapToInt(Integer::parseInt).toArray();
        return server.getWorld().getBlockAt(at[0], at[1], at[2]);
    }
}
