/*
 * Exercises the wither cannon commands and items against an in-memory MinecraftServer by sending
 * text lines through run and checking the replies, inventory slots and world counters. JUnit
 * builds a new instance, and so a new server, for each test. The instance block sets permission
 * level 2 before any test body runs. /withercannon gives a rod and /withercannon2 a star, while
 * look, use, tick and fill drive aiming, firing, time and terrain. The helpers held and landing
 * read the main-hand stack and project a skull's heading down to foot height.
 */
package com.weldadex.withercannon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1687;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

final class WitherCannonModTest {
    private final MinecraftServer server = new MinecraftServer();

    {
        // At level 1 the command is answered as unknown, as the first test shows, so level 2 is
        // the baseline every test starts from.
        server.player.permissionLevel = 2;
    }

    @Test
    void givesTaggedCannonsAndRefusesBadArguments() {
        server.player.permissionLevel = 1;
        assertTrue(server.run("/withercannon2 inf 1").get(0).startsWith("Error: Unknown"));
        server.player.permissionLevel = 2;
        assertEquals("Gave Steve a Wither Cannon Rod (Single, Radius 3).", server.run("/withercannon single 3").get(0));
        class_1799 rod = held();
        // Reads the tag data stored on the given rod to check its marker, carrier and radius keys.
        class_2487 tags = rod.method_58694(class_9334.field_49628).method_57461();
        assertTrue(tags.method_68566("wither_cannon_item", false));
        assertEquals("fishing_rod", tags.method_68564("carrier", ""));
        assertEquals(3, tags.method_68083("radius", 0));
        assertEquals(true, rod.method_58694(class_9334.field_49641));
        // Single mode leaves this component null, while the inf rod given next has it set.
        assertNull(rod.method_58694(class_9334.field_49630));

        server.run("/withercannon inf 8");
        // Each give fills the next free slot: the single rod went to 0, the inf rod to 1 and the
        // star to 2.
        assertNotNull(server.player.method_31548().main[1].method_58694(class_9334.field_49630));
        server.run("/withercannon2 single 1");
        assertEquals("Wither Cannon Star (Single, Radius 1)", server.player.method_31548().main[2].method_7964().getString());

        // Radius 0 and 9 are refused while 1, 2, 3 and 8 are accepted elsewhere in these tests,
        // and a non-number or unknown mode is refused too.
        for (String bad : List.of("/withercannon single 0", "/withercannon2 inf 9", "/withercannon single x", "/withercannon triple 2")) {
            assertTrue(server.run(bad).get(0).startsWith("Error: "), bad);
        }
        // Refused commands give nothing, so slot 3 stays empty.
        assertTrue(server.player.method_31548().main[3].method_7960());

        // With every slot full, the given star is dropped into the world instead.
        Arrays.fill(server.player.method_31548().main, new class_1799(class_1802.field_8137));
        server.run("/withercannon2 inf 2");
        assertEquals("Wither Cannon Star (Infinite, Radius 2)", server.world.drops.get(0).method_7964().getString());
    }

    @Test
    void starRainsRingsOfSkullsOnTheTarget() {
        server.run("/withercannon2 single 3");
        server.run("look 0 90");
        server.run("use");
        // One shot spawns 354 skulls; radius 1 and radius 8 give the same count, so radius sets
        // spread, not number. The single star plays one sound and is used up.
        assertEquals(354, server.world.skullsSpawned);
        assertEquals(1, server.world.sounds.size());
        assertTrue(held().method_7960());
        // Each skull heads down to its own point, out to 4 x 3 blocks from the spot looked at
        double farthest = 0;
        for (class_1297 entity : server.world.entities) {
            class_1687 skull = (class_1687) entity;
            class_243 ground = landing(skull);
            // Distances are taken from x 0.5, z 0.5, the centre of the column the player looks
            // down on.
            farthest = Math.max(farthest, Math.hypot(ground.field_1352 - 0.5, ground.field_1350 - 0.5));
            assertTrue(skull.charged);
        }
        // 4 x 3 = 12, so the outer ring must land between 11 and 13.
        assertTrue(farthest > 11 && farthest < 13, "outer ring at " + farthest);

        server.run("/withercannon2 inf 1");
        server.run("use");
        // The counter is cumulative: 354 from the first shot plus 354 from the inf star, which
        // stays in hand.
        assertEquals(708, server.world.skullsSpawned);
        assertFalse(held().method_7960());
    }

    @Test
    void spectatorsAndPlainItemsFireNothing() {
        server.player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8137));
        server.run("use");
        server.run("/withercannon2 inf 1");
        // Slot 0 holds the plain item, so the star went to slot 1; selecting it while a spectator
        // must still fire nothing.
        server.player.method_31548().selected = 1;
        server.player.spectator = true;
        server.run("use");
        assertEquals(0, server.world.skullsSpawned);
    }

    @Test
    void rodFiresWhenReelingInAndBreaksAtTheEndOfTheTick() {
        server.run("/withercannon single 1");
        server.run("use");
        assertEquals(0, server.world.skullsSpawned);
        // The first use only casts the line, setting field_7513; the second reels in, fires and
        // clears it.
        assertNotNull(server.player.field_7513);
        server.run("use");
        assertEquals(354, server.world.skullsSpawned);
        assertNull(server.player.field_7513);
        // The rod survives the firing itself and is only emptied when the next tick ends.
        assertFalse(held().method_7960());
        server.run("tick 1");
        assertTrue(held().method_7960());
    }

    @Test
    void skullsExplodeOnImpactAndLeaveBedrock() {
        server.run("/withercannon2 single 8");
        server.run("look 0 90");
        server.run("use");
        // After 40 ticks every skull has landed: none remain and each made one explosion.
        server.run("tick 40");
        assertTrue(server.world.entities.isEmpty());
        assertEquals(354, server.world.explosions.size());
        // The explosion clears the block at y -61 but leaves bedrock at -64, and drops nothing.
        assertTrue(server.world.method_8320(new class_2338(0, -61, 0)).method_26215());
        assertSame(class_2246.BEDROCK, server.world.method_8320(new class_2338(0, -64, 0)).block());
        assertTrue(server.world.drops.isEmpty());
    }

    @Test
    void skullsSpawnBelowARoof() {
        server.run("fill -20 -50 -20 20 -50 20 stone");
        server.run("/withercannon2 single 1");
        server.run("look 0 90");
        server.run("use");
        for (class_1297 skull : server.world.entities) {
            // Each skull must start under the stone roof at y -50 and not inside a block.
            assertTrue(skull.method_23318() < -50 && !server.world.collides(skull.pos()), "skull at " + skull.method_23318());
        }
    }

    @Test
    void aimsEighteenBlocksAheadWhenNothingIsHit() {
        server.run("/withercannon2 single 1");
        server.run("look 0 -90");
        server.run("use");
        for (class_1297 entity : server.world.entities) {
            class_243 target = landing((class_1687) entity);
            // With nothing hit, the aim falls back to x 0.5, z 18.5, and each landing must lie
            // within 4.7 blocks of it.
            assertTrue(Math.hypot(target.field_1352 - 0.5, target.field_1350 - 18.5) < 4.7);
        }
    }

    private class_1799 held() {
        return server.player.method_5998(class_1268.field_5808);
    }

    // Where the skull's heading crosses the height of the player's feet
    private class_243 landing(class_1687 skull) {
        class_243 direction = skull.direction();
        // Number of heading steps from the skull's height to the feet, e.g. a skull 10 above with
        // heading y -2 gives -10 / -2 = 5.
        double steps = (server.player.method_23318() - skull.method_23318()) / direction.field_1351;
        return skull.pos().method_1019(direction.method_1021(steps));
    }
}
