/*
 * Runs the PeterTime plugin with its online and offline lines stripped. It checks that /day and
 * /night set the time to 0 and 13000 with a plain chat reply, while the console gets a log line
 * followed by the usage.
 */
package me.bukkit.plugin.peter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import standin.Console;

class MainTest {
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Console.run(List.of("target/classes"), Stream.of(lines), new PrintStream(out, true));
        return out.toString().replace("[PeterTime] Plugin Online!\n", "").replace("[PeterTime] Plugin Offline!!!\n", "");
    }

    @Test
    void dayAndNightSetTheTime() throws Exception {
        assertEquals("world time 0\nto alice: World time, set to day!\nworld time 13000\nto alice: World time, set to night!\n",
                run("join alice", "alice /day", "alice /night"));
    }

    @Test
    void consoleIsRefusedWithTheUsage() throws Exception {
        // Unlike PeterModes, the usage follows the log line here.
        assertEquals("[PeterTime] Can only be excecuted by player\nto console: /day\n", run("/day"));
    }
}
