/*
 * Runs the UsefulBukkit plugin through scripted console lines and checks that expected fragments
 * appear in the printed text. It covers the hello, healme, heal, murder and xp commands, and the
 * refusals for missing or extra arguments, offline players, non-operators and the console. It also
 * covers the listeners for eggs, buckets, game mode, joins, flight, deaths, explosions, taming,
 * fire, experience, movement and levels. assertPrints only checks containment, so extra output
 * never fails a test; the assertFalse lines check what must be absent.
 */
package me.bukkit.plugin.pcr3w;

import static org.bukkit.ChatColor.AQUA;
import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.DARK_GREEN;
import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.GREEN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.Console;

class UsefulBukkitTest {
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Console.run(List.of("target/classes"), Stream.of(lines), new PrintStream(out, true));
        return out.toString();
    }

    /**
     * The failure message is built only on failure and shows the whole output, so you see what was
     * printed instead.
     */
    static void assertPrints(String out, String... expected) {
        for (String text : expected) {
            assertTrue(out.contains(text), () -> text + " not in\n" + out);
        }
    }

    @Test
    void hello() throws Exception {
        assertPrints(run("join alice", "alice /hello"), "[UsefulBukkit] Plugin enabled!", "to alice: Hello, alice");
    }

    @Test
    void healmeHealsOperatorsOnly() throws Exception {
        // Only the operator alice is healed; bob gets the refusal and no health line.
        String out = run("join alice op", "join bob", "alice /healme", "bob /healme");
        assertPrints(out, "alice health 20.0\nto alice: ", "alice has been healed!",
                "to bob: " + DARK_RED + "You do not have the permission to!");
        assertFalse(out.contains("bob health"), out);
    }

    @Test
    void healTellsBothAndBroadcasts() throws Exception {
        // The name is typed as BOB; Server.getPlayer lowercases it, so bob is still found.
        assertPrints(run("join alice op", "join bob", "alice /heal BOB"), "bob health 20.0",
                "to alice: " + GREEN + "bob has been healed!", "to bob: " + GREEN + "You have been healed by alice",
                "broadcast: " + DARK_GREEN + "bob was healed by alice");
    }

    @Test
    void murderKillsAndTheDeathMessageIsBroadcast() throws Exception {
        // Health 0 makes Player.setHealth fire the death event and then broadcast its message. The
        // plugin's replacement, with two spaces before the name, must therefore appear in place of
        // "bob died".
        String out = run("join alice op", "join bob", "alice /murder bob");
        assertPrints(out, "bob health 0.0\nbroadcast: " + DARK_RED + "Someone just died  (bob)",
                "to alice: " + DARK_RED + "You successfully murdered bob", "to bob: " + DARK_RED + "You were silently murdered!");
        assertFalse(out.contains("bob died"), out);
    }

    @Test
    void xpShowsTotalExperience() throws Exception {
        assertPrints(run("join alice", "alice exp 7", "alice /xp"), "Your xp is 7");
    }

    @ParameterizedTest
    @ValueSource(strings = {"heal", "murder"})
    void targetedCommandRefusals(String command) throws Exception {
        // Five refused lines: no argument, two arguments, offline carl, non-operator bob, and the
        // console.
        String out = run("join alice op", "join bob", "alice /" + command, "alice /" + command + " bob carl",
                "alice /" + command + " carl", "bob /" + command + " alice", "/" + command + " bob");
        // Only the no-argument and two-argument lines give alice the usage, so exactly two.
        // Server.dispatch puts the typed label in place of <command> in the usage.
        assertEquals(2, out.split("to alice: /" + command + " <player>", -1).length - 1, out);
        assertPrints(out, "to alice: " + BLUE + "carl is not currently online.", "to bob: " + DARK_RED + "You do not have",
                "to console: /" + command + " <player>");
        // No refused line may change anyone's health.
        assertFalse(out.contains(" health "), out);
    }

    @Test
    void consoleGetsTheUsage() throws Exception {
        // Player-only commands answer the console with their usage.
        assertPrints(run("/hello", "/healme", "/xp"), "to console: /hello", "to console: /healme", "to console: /xp");
    }

    @Test
    void eggThrowHurts() throws Exception {
        assertPrints(run("join alice", "alice egg"), "Please do not throw eggs!\nalice health 0.5\nalice sound GHAST_DEATH");
    }

    @Test
    void bucketFillIsCancelled() throws Exception {
        assertPrints(run("join alice", "alice fill"), "alice fill cancelled");
    }

    @Test
    void gamemodeChangeIsToldAndBroadcast() throws Exception {
        // Player.setGameMode fires the event before it prints the new mode, so the plugin's
        // messages come just before the gamemode line.
        assertPrints(run("join alice", "alice gamemode CREATIVE"), "to alice: ", "Your gamemode was changed!",
                "alice has changed their gamemode!\nalice gamemode CREATIVE");
    }

    @Test
    void joinWelcomes() throws Exception {
        assertPrints(run("join alice"), "to alice: " + AQUA + "Welcome, alice");
    }

    @Test
    void flightToggleIsToldWithSound() throws Exception {
        assertPrints(run("join alice", "alice fly"), "You have toggled flight!\nalice sound LEVEL_UP");
    }

    @Test
    void deathMessageIsReplaced() throws Exception {
        String out = run("join alice", "alice die");
        assertPrints(out, "broadcast: " + DARK_RED + "Someone just died  (alice)");
        assertFalse(out.contains("alice died"), out);
    }

    @Test
    void explosionIsBroadcast() throws Exception {
        assertPrints(run("explode 1 2 3"), "broadcast: " + DARK_RED + "BOOM!");
    }

    @Test
    void tamingIsBroadcast() throws Exception {
        assertPrints(run("join alice", "alice tame"), "A pet was tamed!\nbroadcast: " + DARK_GREEN + "alice tamed it!");
    }

    @Test
    void fireIsBroadcast() throws Exception {
        assertPrints(run("burn 1 2 3"), "broadcast: " + DARK_RED + "Fire!");
    }

    @Test
    void experienceChangeShowsTheTotalBeforeTheGain() throws Exception {
        // The listener reports the total before the gain: the gain of 5 shows 0, and the later
        // gain of 3 shows 5.
        assertPrints(run("join alice", "alice exp 5", "alice exp 3"), "You have 0 experience!", "You have 5 experience!");
    }

    @Test
    void moveShowsFlamesForOperatorsAndSmokeForOthers() throws Exception {
        // The effect depends on the op flag: flames for alice, smoke for bob.
        assertPrints(run("join alice op", "join bob", "alice move", "bob move"), "alice effect MOBSPAWNER_FLAMES",
                "bob effect SMOKE");
    }

    @Test
    void levelChangeIsToldAndBroadcast() throws Exception {
        assertPrints(run("join alice", "alice level 4"), "You are now level 4!", "alice leveled up!");
    }
}
