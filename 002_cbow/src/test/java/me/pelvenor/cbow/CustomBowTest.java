/*
 * Runs the plugin inside org.bukkit.Server by feeding it a newline-joined script and checks the
 * printed transcript, now covering the help command, a third bow and a configurable refusal
 * message. deleteSavedConfig removes the saved config before each test, so every run starts from
 * the bundled defaults unless the test writes its own file first. As before, lines starting with /
 * come from the player and bare names from the console. op and deop toggle permission, hold picks
 * a slot, spawn places entities, and shoot lands an arrow and dumps every entity.
 */
package me.pelvenor.cbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomBowTest {
    /**
     * This is the path JavaPlugin builds as plugins/<plugin name>/config.yml, so it must match the
     * name given in plugin.yml.
     */
    final File config = new File("plugins/CustomBow/config.yml");

    @BeforeEach
    void deleteSavedConfig() {
        // Running before each test keeps one test's saved file from leaking into the next. This
        // matters most for the test that writes a custom NoPermissions value.
        config.delete();
    }

    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server(new PrintStream(out, true, "UTF-8")).run(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        return out.toString("UTF-8");
    }

    static void has(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), out);
        }
    }

    @Test
    void enableLogsAndSavesDefaultConfig() throws Exception {
        has(run(), "[INFO] The custom bow plugin is enabled!");
        // The exact bytes show that the save holds only the NoPermissions default, written in
        // block style with a trailing newline.
        assertEquals("NoPermissions: You dont have the permissions to do this!\n", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
    }

    @Test
    void customBowShowsHelp() throws Exception {
        // The help header and the next line must be adjacent player messages, so the help is sent
        // as separate lines in this order.
        has(run("/custombow"), "[Player] \u00a75---===CustomBow help===---\n[Player] \u00a75If anything is wrong");
    }

    @Test
    void bowsForPlayersWithPermission() throws Exception {
        String no = "[Player] \u00a7cYou dont have the permissions to do this!\n";
        // The three player commands before op give three refusals in a row. The bare voidbow comes
        // from the console and gets the players-only reply. After op, each of the three bows
        // arrives with its own name and lore.
        has(run("/icebow", "/flamebow", "/voidbow", "voidbow", "op", "/icebow", "/flamebow", "/voidbow"),
                no + no + no + "[Console] \u00a7cOnly players can use this command!",
                "received 1 BOW named \u00a79IceBow, lore [\u00a7bShoot a arrow, \u00a7bto freeze your, \u00a7benemy's!]",
                "received 1 BOW named \u00a7cFlameBow, lore [\u00a74Shoot a arrow, \u00a74to burn your, \u00a74enemy's!]",
                "received 1 BOW named \u00a75VoidBow, lore [\u00a78Shoot a arrow, \u00a78To give your enemy's, \u00a78blindness and slowness!]");
    }

    @Test
    void noPermissionsMessageComesFromSavedConfig() throws Exception {
        // The folder may not exist because the plugin has not run yet, and Files.write does not
        // create parent directories.
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "NoPermissions: Ask an admin\n".getBytes("UTF-8"));
        // A value already on disk takes precedence over the bundled default, and the plugin still
        // adds the red prefix to it.
        has(run("/voidbow"), "[Player] \u00a7cAsk an admin");
    }

    @Test
    void iceArrowSlowsLivingEntitiesWithinFive() throws Exception {
        // The mob at 55 0 5 is 5 away on both x and z and is slowed, because the box edge is
        // inclusive. The mob at 56 0 0 is 6 away and is left alone.
        has(run("op", "/icebow", "spawn mob 55 0 5", "spawn mob 56 0 0", "spawn item 50 0 0", "shoot 50 0 0"),
                "Effect POTION_BREAK at 50.0 0.0 0.0, data 250",
                "mob at 55.0 0.0 5.0, fire ticks 0, effects [SLOW 100 ticks level 1]",
                "mob at 56.0 0.0 0.0, fire ticks 0, effects []");
    }

    @Test
    void flameArrowBurnsEveryEntityWithinThree() throws Exception {
        // The reach is now three: the mob 3 above burns and the one 4 above does not. The item 3
        // along x burns too, as does the player at the hit point.
        has(run("op", "/flamebow", "spawn mob 0 3 0", "spawn mob 0 4 0", "spawn item 3 0 0", "shoot 0 0 0"),
                "Effect MOBSPAWNER_FLAMES at 0.0 0.0 0.0, data 250",
                "mob at 0.0 3.0 0.0, fire ticks 50",
                "mob at 0.0 4.0 0.0, fire ticks 0",
                "item at 3.0 0.0 0.0, fire ticks 50",
                "Player at 0.0 0.0 0.0, fire ticks 50");
    }

    @Test
    void voidArrowSlowsAndBlindsLivingEntitiesWithinSix() throws Exception {
        // The mob at 56 6 0 is exactly 6 away on x and y and gets both effects for 50 ticks. The
        // mob 7 away on z keeps none.
        has(run("op", "/voidbow", "spawn mob 56 6 0", "spawn mob 50 0 7", "spawn item 50 0 0", "shoot 50 0 0"),
                "Effect DRAGON_BREATH at 50.0 0.0 0.0, data 100",
                "mob at 56.0 6.0 0.0, fire ticks 0, effects [SLOW 50 ticks level 1, BLINDNESS 50 ticks level 1]",
                "mob at 50.0 0.0 7.0, fire ticks 0, effects []");
    }

    @Test
    void arrowsNeedTheirBowInHandAndShootPermission() throws Exception {
        // Slots 0 to 2 hold the ice, flame and void bows. Only the void-bow shot from slot 2, made
        // as op and followed by a switch to empty slot 3, may play an effect. The empty-slot shot
        // that then switches to the ice bow must play nothing, and so must the three shots after
        // deop.
        String out = run("op", "/icebow", "/flamebow", "/voidbow", "hold 3", "shoot 0 0 0", "shoot 0 0 0 0", "hold 2",
                "shoot 0 0 0 3", "deop", "hold 2", "shoot 0 0 0", "hold 1", "shoot 0 0 0", "hold 0", "shoot 0 0 0");
        // Equal indexes allow at most one Effect line, and the check below requires at least one.
        assertEquals(out.indexOf("Effect"), out.lastIndexOf("Effect"), out);
        has(out, "Effect DRAGON_BREATH");
    }
}
