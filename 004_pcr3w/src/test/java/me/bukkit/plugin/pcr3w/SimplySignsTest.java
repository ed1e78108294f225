/*
 * Runs SimplySigns with UsefulBukkit loaded beside it, so signs can call its /hello command, and
 * checks the sign text the world prints. A line "sign x y z a|b|c|d" writes four sign lines.
 * Colour prefixes become colour codes. A run header makes a command sign that runs its second line
 * when written and when right-clicked, and a heal header makes a heal sign; only operators may
 * make these two. Clicks on other blocks, in the air or on signs without a header print nothing.
 */
package me.bukkit.plugin.pcr3w;

import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.DARK_AQUA;
import static org.bukkit.ChatColor.DARK_GREEN;
import static org.bukkit.ChatColor.DARK_PURPLE;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.LIGHT_PURPLE;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import standin.Console;

class SimplySignsTest {
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The second path is the UsefulBukkit build, which supplies /hello.
        Console.run(List.of("target/classes", "../002_pcr3w/target/classes"), Stream.of(lines), new PrintStream(out, true));
        // Multiline mode drops each whole line that names UsefulBukkit or Welcome, such as its
        // enable line and the join greetings.
        return out.toString().replaceAll("(?m)^.*(UsefulBukkit|Welcome).*\n", "");
    }

    static final String HEAL = DARK_AQUA + "[" + GREEN + "Heal" + DARK_AQUA + "]";

    @Test
    void colourPrefixesColourEachLine() throws Exception {
        // Prefixes r, g, b, y, lp and dp become red, green, blue, yellow, light purple and dark
        // purple; the second sign keeps its two empty lines.
        String out = run("join alice", "alice sign 1 64 5 r.one|g.two|b.three|y.four", "alice sign 1 64 6 lp.five|dp.six||");
        assertTrue(out.endsWith("world sign at 1,64,5: " + RED + "one|" + GREEN + "two|" + BLUE + "three|" + YELLOW
                + "four\nworld sign at 1,64,6: " + LIGHT_PURPLE + "five|" + DARK_PURPLE + "six||\n"), out);
    }

    @Test
    void commandSignRunsWhenWrittenAndWhenClicked() throws Exception {
        // The header RuN matches whatever its case and is rewritten as [Run]. Alice's Hello prints
        // before the sign line, so the command runs as the sign is written. Bob's click then runs
        // it as bob.
        String out = run("join alice op", "join bob", "alice sign 0 64 3 RuN|/hello||", "bob click RIGHT_CLICK_BLOCK 0 64 3");
        assertTrue(out.endsWith("to alice: Hello, alice\nworld sign at 0,64,3: " + DARK_AQUA + "[" + BLUE + "Run" + DARK_AQUA
                + "]|/hello||\nto bob: Hello, bob\n"), out);
    }

    @Test
    void commandSignIsMadeByOperatorsOnly() throws Exception {
        // Non-operator bob is refused and the sign stays as typed, so alice's click on it does
        // nothing.
        String out = run("join alice op", "join bob", "bob sign 0 64 3 run|/hello||", "alice click RIGHT_CLICK_BLOCK 0 64 3");
        assertTrue(out.endsWith("to bob: " + RED + "You are not op!\nworld sign at 0,64,3: run|/hello||\n"), out);
    }

    @Test
    void healSignIsMadeByOperatorsOnly() throws Exception {
        String out = run("join alice op", "join bob", "alice sign 0 64 3 heal|||", "bob sign 0 64 4 heal|||");
        assertTrue(out.endsWith("to alice: " + GREEN + "Heal sign created!\nworld sign at 0,64,3: " + HEAL + "|" + DARK_GREEN
                + "Right click|" + DARK_GREEN + "to heal!|\nto bob: " + RED + "You are not op!\nworld sign at 0,64,4: heal|||\n"),
                out);
    }

    @Test
    void healSignClickHeals() throws Exception {
        assertTrue(run("join alice op", "join bob", "alice sign 0 64 3 heal|||", "bob click RIGHT_CLICK_BLOCK 0 64 3")
                .endsWith("bob health 20.0\n"));
    }

    @Test
    void clicksOnOtherBlocksAndSignsWithoutHeaderDoNothing() throws Exception {
        String out = run("join alice op", "alice sign 0 64 3 hello|/hello|heal|", "alice click RIGHT_CLICK_BLOCK 0 64 3",
                "alice click RIGHT_CLICK_BLOCK 0 64 4", "alice click RIGHT_CLICK_AIR");
        assertTrue(out.endsWith("world sign at 0,64,3: hello|/hello|heal|\n"), out);
    }
}
