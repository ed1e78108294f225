/*
 * Runs the Prankcraft plugin through console lines and compares the whole output exactly, once run
 * has removed the enable line. The commands fake join and leave broadcasts, hide or show the
 * sender from every online player, fake a burning death, and spawn mobs at a target player.
 * Non-operators and the console get only the usage.
 */
package me.bukkit.plugin.pcr3w;

import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.Console;

class PrankcraftTest {
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Console.run(List.of("target/classes"), Stream.of(lines), new PrintStream(out, true));
        // Removing the enable line lets assertEquals compare the rest word for word.
        return out.toString().replace("[Prankcraft] Plugin enabled!\n", "");
    }

    @Test
    void loginFakesAJoin() throws Exception {
        assertEquals("broadcast: " + YELLOW + "steve joined the game.\nto alice: " + BLUE + "Login faked!\n",
                run("join alice op", "alice /login steve"));
    }

    @Test
    void logoutFakesALeave() throws Exception {
        assertEquals("broadcast: " + YELLOW + "steve left the game.\nto alice: " + BLUE + "Logout faked!\n",
                run("join alice op", "alice /logout steve"));
    }

    @Test
    void logoutmeHidesTheSenderFromEveryone() throws Exception {
        // hidePlayer runs once for each online player, alice included. The order follows joins
        // because Server keeps players in a LinkedHashMap.
        assertEquals("broadcast: " + YELLOW + "alice left the game.\nto alice: " + BLUE + "Self logout faked!\n"
                + "alice hides alice\nbob hides alice\n", run("join alice op", "join bob", "alice /logoutme"));
    }

    @Test
    void loginmeShowsTheSenderAgain() throws Exception {
        assertEquals("broadcast: " + YELLOW + "alice joined the game.\nto alice: " + BLUE + "Self login faked!\n"
                + "alice shows alice\nbob shows alice\n", run("join alice op", "join bob", "alice /loginme"));
    }

    @Test
    void killmeFakesABurning() throws Exception {
        assertEquals("broadcast: alice burned to death\n", run("join alice op", "alice /killme"));
    }

    @Test
    void mobSpawnsFivePassesAtTheTarget() throws Exception {
        // One pass spawns the five types at bob's spot, 0,64,0, where every player joins. Five
        // passes give 25 spawns, followed by the success message and carl's offline refusal.
        String pass = Stream.of("CREEPER", "WITCH", "SKELETON", "PRIMED_TNT", "BLAZE")
                .map(type -> "world spawn " + type + " at 0,64,0\n").reduce("", String::concat);
        assertEquals(pass.repeat(5) + "to alice: " + BLUE + "bob was mobbed!\nto alice: " + BLUE
                + "carl is not currently online.\n", run("join alice op", "join bob", "alice /mob bob", "alice /mob carl"));
    }

    @ParameterizedTest
    @CsvSource({"login, <name>", "logout, <name>", "mob, <player>"})
    void refusalsShowTheUsage(String command, String argument) throws Exception {
        // Three refusals per command: operator alice without the argument, non-operator bob, and
        // the console. Each gets the usage line and nothing else.
        String out = run("join alice op", "join bob", "alice /" + command, "bob /" + command + " alice",
                "/" + command + " alice");
        String usage = ": /" + command + " " + argument + "\n";
        assertEquals("to alice" + usage + "to bob" + usage + "to console" + usage, out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"logoutme", "loginme", "killme"})
    void selfCommandsRefuseOthersAndTheConsole(String command) throws Exception {
        // Only the bare command name comes back as usage, both to non-operator bob and to the
        // console.
        String out = run("join bob", "bob /" + command, "/" + command);
        assertEquals("to bob: /" + command + "\nto console: /" + command + "\n", out);
    }
}
