package me.bukkit.plugin.pcr3w;

import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        return out.toString();
    }

    static void assertPrints(String out, String... expected) {
        for (String text : expected) {
            assertTrue(out.contains(text), () -> text + " not in\n" + out);
        }
    }

    @Test
    void loginFakesAJoin() throws Exception {
        assertPrints(run("join alice op", "alice /login steve"), "broadcast: " + YELLOW + "steve joined the game.",
                "to alice: " + BLUE + "Login faked!");
    }

    @Test
    void logoutFakesALeave() throws Exception {
        assertPrints(run("join alice op", "alice /logout steve"), "broadcast: " + YELLOW + "steve left the game.",
                "to alice: " + BLUE + "Logout faked!");
    }

    @Test
    void logoutmeHidesTheSenderFromEveryone() throws Exception {
        assertPrints(run("join alice op", "join bob", "alice /logoutme"), "broadcast: " + YELLOW + "alice left the game.",
                "Self logout faked!", "alice hides alice", "bob hides alice");
    }

    @Test
    void loginmeShowsTheSenderAgain() throws Exception {
        assertPrints(run("join alice op", "join bob", "alice /loginme"), "broadcast: " + YELLOW + "alice joined the game.",
                "Self login faked!", "alice shows alice", "bob shows alice");
    }

    @Test
    void killmeFakesABurningThenShowsTheUsage() throws Exception {
        assertPrints(run("join alice op", "alice /killme"), "broadcast: alice burned to death\nto alice: /killme");
    }

    @Test
    void mobSpawnsFivePassesAtTheTarget() throws Exception {
        String out = run("join alice op", "join bob", "alice /mob bob", "alice /mob carl");
        for (String type : List.of("CREEPER", "WITCH", "SKELETON", "PRIMED_TNT", "BLAZE")) {
            assertEquals(5, out.split("world spawn " + type + " at 0,64,0", -1).length - 1, out);
        }
        assertPrints(out, "to alice: " + BLUE + "bob was mobbed!", "to alice: " + BLUE + "carl is not currently online.");
    }

    @ParameterizedTest
    @CsvSource({"login, <name>", "logout, <name>", "mob, <player>"})
    void refusalsShowTheUsage(String command, String argument) throws Exception {
        String out = run("join alice op", "join bob", "alice /" + command, "bob /" + command + " alice",
                "/" + command + " alice");
        String usage = ": /" + command + " " + argument + "\n";
        assertEquals("[Prankcraft] Plugin enabled!\nto alice" + usage + "to bob" + usage + "to console" + usage, out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"logoutme", "loginme", "killme"})
    void selfCommandsRefuseOthersAndTheConsole(String command) throws Exception {
        String out = run("join bob", "bob /" + command, "/" + command);
        assertEquals("[Prankcraft] Plugin enabled!\nto bob: /" + command + "\nto console: /" + command + "\n", out);
    }
}
