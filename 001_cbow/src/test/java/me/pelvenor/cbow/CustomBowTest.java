/*
 * Runs the plugin inside org.bukkit.Server by feeding it a newline-joined script and collecting
 * everything it prints into a UTF-8 buffer. Each test builds a script with run, then uses has to
 * check that the transcript contains the expected log lines, chat replies, received items and the
 * entity dumps printed after every shoot line. A line starting with / is sent by the player, and a
 * bare command name is sent by the console. The words op and deop switch the player's permission
 * on and off, hold picks an inventory slot, spawn places a mob or an item, and shoot x y z lands
 * an arrow at that point.
 */
package me.pelvenor.cbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class CustomBowTest {
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The script has no stop line, so the session ends at end of input. The PrintStream
        // flushes on every println, so all output is already in the buffer when run returns.
        new Server(new PrintStream(out, true, "UTF-8")).run(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        return out.toString("UTF-8");
    }

    static void has(String out, String... parts) {
        for (String part : parts) {
            // Passing the whole transcript as the failure message means a failed check shows
            // everything the session printed.
            assertTrue(out.contains(part), out);
        }
    }

    @Test
    void enableLogsAndSavesConfig() throws Exception {
        File config = new File("plugins/CustomBow/config.yml");
        // Deleting the file first means the exists check can only pass if this run wrote the file;
        // the empty script just enables the plugin.
        config.delete();
        has(run(), "[INFO] The custom bow plugin is enabled!");
        assertTrue(config.exists());
    }

    @Test
    void iceBowForPlayersWithPermission() throws Exception {
        // The first /icebow comes from the player before op and is refused. The bare icebow comes
        // from the console and is refused because the console is not a player. Only the last
        // /icebow, sent after op, yields the bow.
        has(run("/icebow", "icebow", "op", "/icebow"),
                "[Player] You dont have the permissions to do this!",
                "[Console] \u00a7cOnly players can use this command!",
                "[Player] \u00a79U have recieved your IceBow",
                "received 1 BOW named \u00a79IceBow, lore [\u00a7bShoot a arrow, \u00a7bto freeze your, \u00a7benemy's!]");
    }

    @Test
    void flameBowForPlayersWithPermission() throws Exception {
        has(run("/flamebow", "op", "/flamebow"),
                "[Player] You dont have the permissions to do this!",
                "[Player] \u00a7cU have recieved your FlameBow",
                "received 1 BOW named \u00a7cFlameBow, lore [\u00a74Shoot a arrow, \u00a74to burn your, \u00a74enemy's!]");
    }

    @Test
    void iceArrowSlowsLivingEntitiesWithinTen() throws Exception {
        // The mob at 60 10 0 is 10 away on two axes and is still slowed, because the reach is a
        // box with inclusive edges. The mob at 61 0 0 is 11 away on x and keeps an empty effect
        // list.
        has(run("op", "/icebow", "spawn mob 60 10 0", "spawn mob 61 0 0", "spawn item 50 0 0", "shoot 50 0 0"),
                "Effect POTION_BREAK at 50.0 0.0 0.0, data 250",
                "mob at 60.0 10.0 0.0, fire ticks 0, effects [SLOW 100 ticks level 1]",
                "mob at 61.0 0.0 0.0, fire ticks 0, effects []");
    }

    @Test
    void flameArrowBurnsEveryEntityWithinTen() throws Exception {
        // Fire reaches non-living entities too: the item 10 above the hit point burns. So does the
        // shooting player standing at the hit point, while the mob 11 away on z does not.
        has(run("op", "/flamebow", "spawn mob 0 0 10", "spawn mob 0 0 11", "spawn item 0 10 0", "shoot 0 0 0"),
                "Effect MOBSPAWNER_FLAMES at 0.0 0.0 0.0, data 250",
                "mob at 0.0 0.0 10.0, fire ticks 50",
                "mob at 0.0 0.0 11.0, fire ticks 0",
                "item at 0.0 10.0 0.0, fire ticks 50",
                "Player at 0.0 0.0 0.0, fire ticks 50");
    }

    @Test
    void arrowsNeedTheirBowInHandAndShootPermission() throws Exception {
        // Slot 0 holds the ice bow and slot 1 the flame bow. Only the shot from slot 1 by an op,
        // which then switches to empty slot 2, may play an effect. This shows the plugin judges
        // the arrow's bow at firing, not the hand at impact. The empty-slot shot that switches to
        // the ice bow must play nothing, and so must both shots after deop.
        String out = run("op", "/icebow", "/flamebow", "hold 2", "shoot 0 0 0", "shoot 0 0 0 0", "hold 1", "shoot 0 0 0 2",
                "deop", "hold 1", "shoot 0 0 0", "hold 0", "shoot 0 0 0");
        // Equal first and last index means Effect occurs at most once. The has check below rules
        // out zero, where both indexes would be -1.
        assertEquals(out.indexOf("Effect"), out.lastIndexOf("Effect"), out);
        has(out, "Effect MOBSPAWNER_FLAMES");
    }
}
