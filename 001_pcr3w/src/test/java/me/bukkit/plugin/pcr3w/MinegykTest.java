/*
 * Drives the Minegyk plugin through scripted console lines and checks the printed text. Each test
 * calls run, which loads the plugin from target/classes, plays the lines through Console.run and
 * returns everything printed; count then tallies literal matches. The tests cover titles at levels
 * 5, 10, 15, 20 and 25, one item use per tier for stick, sword and arrow (each use lowering the
 * level by one), the operator-only firework explosion, and level gains from potions and blaze
 * powder.
 */
package me.bukkit.plugin.pcr3w;

import static org.bukkit.ChatColor.AQUA;
import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.DARK_PURPLE;
import static org.bukkit.ChatColor.GRAY;
import static org.bukkit.ChatColor.GREEN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Console;

class MinegykTest {
    /**
     * A fresh buffer per call holds only this run's output, and the PrintStream flushes on each
     * println.
     */
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Console.run(List.of("target/classes"), Stream.of(lines), new PrintStream(out, true));
        return out.toString();
    }

    static int count(String out, String text) {
        // Splitting on the quoted text with limit -1 keeps trailing empty pieces, so pieces minus
        // one counts matches even at the end: "a.b." split on "." gives 3 pieces, so 2. Quoting
        // stops characters such as "." acting as regex.
        return out.split(Pattern.quote(text), -1).length - 1;
    }

    /** Levels inside each tier, so that one use stays in its tier. */
    static String useInEachTier(String item, String action) throws Exception {
        // Level 3 is below the lowest tier (level 4 gives no use in tierBoundsPickOneBurst), so
        // the first click does nothing and the five later clicks give one use each, tiers 1 to 5.
        return run("join alice", "alice hold " + item, "alice level 3", "alice click " + action,
                "alice level 7", "alice click " + action, "alice level 12", "alice click " + action,
                "alice level 17", "alice click " + action, "alice level 22", "alice click " + action,
                "alice level 27", "alice click " + action);
    }

    @Test
    void enableLogsAndRegistersTheListener() throws Exception {
        String out = run("join alice", "alice level 5");
        assertTrue(out.startsWith("[Minegyk] Plugin enabled!"), out);
        assertTrue(out.contains("You are level 1 in Minegyk!"), out);
    }

    @Test
    void fireworkStarExplodesFiftyAheadForOperatorsOnly() throws Exception {
        // Players join at 0,64,0 and look along +z with no blocks placed, so the target is 50
        // blocks ahead, at 0,64,50.
        String[] lines = {"join alice op", "alice hold FIREWORK_CHARGE", "alice click RIGHT_CLICK_AIR"};
        assertTrue(run(lines).contains("world explosion at 0,64,50 power 5.0"));
        lines[0] = "join alice";
        assertEquals(0, count(run(lines), "explosion"));
    }

    @Test
    void levelTitlesOnlyAtExactTierLevels() throws Exception {
        // Only 5, 10, 15, 20 and 25 are tier levels; 26, 3 and 6 must add no message, so five in
        // all.
        String out = run("join alice", "alice level 5", "alice level 10", "alice level 15", "alice level 20",
                "alice level 25", "alice level 26", "alice level 3", "alice level 6");
        assertEquals(5, count(out, "in Minegyk!"));
        for (String title : List.of(GRAY + "Level 1", GREEN + "Level 2", BLUE + "Level 3", AQUA + "Level 4",
                DARK_PURPLE + "Level 5")) {
            assertEquals(1, count(out, "alice display name " + title + ": alice"), title);
        }
        assertTrue(out.contains("You are level 3 in Minegyk!\nalice display name " + BLUE + "Level 3"), out);
    }

    @Test
    void stickBurstPerTier() throws Exception {
        // Each use prints its tier header, the explosion 50 ahead, then the level one lower (7
        // becomes 6). Power runs 1.0, 1.0, 1.5, 2.0, 4.0, and only tier 5 adds a fireball after
        // the level drop.
        String out = useInEachTier("STICK", "RIGHT_CLICK_AIR");
        for (String burst : List.of("1 Burst\nworld explosion at 0,64,50 power 1.0\nalice level 6",
                "2 Burst\nworld explosion at 0,64,50 power 1.0\nalice level 11",
                "3 Burst\nworld explosion at 0,64,50 power 1.5\nalice level 16",
                "4 Burst\nworld explosion at 0,64,50 power 2.0\nalice level 21",
                "5 Burst\nworld explosion at 0,64,50 power 4.0\nalice level 26\nworld spawn FIREBALL at 0,64,50")) {
            assertTrue(out.contains("Lvl " + burst), burst);
        }
        assertEquals(5, count(out, "Burst"));
        // Five uses give only four teleport sounds, while ENDER_SIGNAL shows five times per use: 5
        // times 5 is 25.
        assertEquals(4, count(out, "alice sound ENDERMAN_TELEPORT"));
        assertEquals(25, count(out, "world effect ENDER_SIGNAL at 0,64,50"));
    }

    @Test
    void swordBoostPerTierOnRightClickAirOnly() throws Exception {
        String out = useInEachTier("WOOD_SWORD", "RIGHT_CLICK_AIR");
        for (int tier = 1; tier <= 5; tier++) {
            assertTrue(out.contains("Lvl " + tier + " Boost\nalice potion SPEED 600 " + tier + "\nalice level "), out);
        }
        // Five prints of each per use at the player's own spot, over five uses, give 25. The same
        // script with block clicks must give no boost.
        assertEquals(25, count(out, "world effect BLAZE_SHOOT at 0,64,0"));
        assertEquals(25, count(out, "world spawn FIREWORK at 0,64,0"));
        assertEquals(0, count(useInEachTier("WOOD_SWORD", "RIGHT_CLICK_BLOCK"), "Boost"));
    }

    @Test
    void arrowVolleyPerTierOnEitherRightClick() throws Exception {
        // Each use fires 20 arrows at 0,64,20, so five uses give 100; air clicks below also fire.
        String out = useInEachTier("ARROW", "RIGHT_CLICK_BLOCK");
        for (int tier = 1; tier <= 5; tier++) {
            assertTrue(out.contains("Lvl " + tier + " Shoot"), out);
        }
        assertEquals(100, count(out, "world arrow at 0,64,20 speed 0.8 spread 20.0"));
        assertEquals(5, count(useInEachTier("ARROW", "RIGHT_CLICK_AIR"), "Shoot"));
        assertTrue(out.endsWith("alice level 26\n"), out);
    }

    @Test
    void potionGivesTwoLevels() throws Exception {
        String out = run("join alice", "alice consume STICK", "alice consume POTION");
        assertEquals(1, count(out, "alice level"));
        assertTrue(out.contains("alice level 2"), out);
    }

    @Test
    void blazePowderGivesTwoLevelsPerMoveUntilUsedUp() throws Exception {
        // Two blaze powders last two moves, each adding two levels (0 to 2 to 4); the third move
        // prints nothing.
        String out = run("join alice", "alice hold BLAZE_POWDER 2", "alice move", "alice move", "alice move");
        assertTrue(out.endsWith("alice level 2\nalice level 4\n"), out);
    }

    @ParameterizedTest
    @CsvSource({"4, none", "5, Lvl 1", "9, Lvl 1", "10, Lvl 2", "24, Lvl 4", "25, Lvl 5", "60, Lvl 5"})
    void tierBoundsPickOneBurst(int level, String tier) throws Exception {
        String out = run("join alice", "alice hold STICK", "alice level " + level, "alice click RIGHT_CLICK_AIR");
        // The five characters before " Burst" are the tier label: in "Lvl 5 Burst" they read "Lvl
        // 5". Level 60 still gives one Lvl 5 burst, so tiers do not stack.
        int burst = out.indexOf(" Burst");
        assertEquals(tier, burst < 0 ? "none" : out.substring(burst - 5, burst));
        assertEquals(burst < 0 ? 0 : 1, count(out, " Burst"), out);
    }
}
