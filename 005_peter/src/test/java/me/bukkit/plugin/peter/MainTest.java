/*
 * Runs the PeterModes plugin and compares its whole output, with the online and offline log lines
 * removed. /day and /night set the world time to 0 and 13000 and send a JSON chat message. Four
 * game mode commands, each with a two-letter alias, set the mode and confirm it. A command from
 * the console gets only a log line.
 */
package me.bukkit.plugin.peter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Console;

class MainTest {
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Console.run(List.of("target/classes"), Stream.of(lines), new PrintStream(out, true));
        return out.toString().replace("[PeterModes] Plugin Online!\n", "").replace("[PeterModes] Plugin Offline!!!\n", "");
    }

    @Test
    void daySetsTimeZero() throws Exception {
        assertEquals("world time 0\nto alice (json): {\"text\":\"World time, set to \u00a76day!\"}\n",
                run("join alice", "alice /day"));
    }

    @Test
    void nightSetsTimeThirteenThousand() throws Exception {
        assertEquals("world time 13000\nto alice (json): {\"text\":\"World time, set to \u00a75night!\"}\n",
                run("join alice", "alice /night"));
    }

    @ParameterizedTest
    @CsvSource({"sandbox, sb, CREATIVE, \u00a7eSandbox", "wilderness, wn, SURVIVAL, \u00a72Wilderness",
            "adventure, at, ADVENTURE, \u00a73Adventure", "spymode, sm, SPECTATOR, \u00a78Spymode"})
    void gameModeCommandAndItsAlias(String command, String alias, String mode, String message) throws Exception {
        // Enabled takes code 7 (GRAY in ChatColor) for spectator and code a (GREEN) for the other
        // modes.
        String enabled = "alice gamemode " + mode + "\nto alice (json): {\"text\":\"" + message + " \u00a7l\u00a7"
                + (mode.equals("SPECTATOR") ? "7" : "a") + "Enabled\"}\n";
        // The command and its alias must print the same two lines, so the expected text appears
        // twice.
        assertEquals(enabled + enabled, run("join alice", "alice /" + command, "alice /" + alias));
    }

    @Test
    void consoleIsRefused() throws Exception {
        // The console gets a log line and no usage.
        assertEquals("[PeterModes] Can only be excecuted by player, if you think the problem is elsewhere, please contact"
                + " the developer of this plugin\n", run("/sandbox"));
    }
}
