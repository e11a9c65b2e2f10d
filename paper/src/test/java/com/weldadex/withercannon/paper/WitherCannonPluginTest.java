/*
 * Drives the wither cannon plugin through the Server test double: run takes a scripted line (a
 * chat command, tab completion, look, click, fish, swap or fill) and returns a list whose first
 * entry is the reply these tests check. The player's inventory and the world's entities, sounds
 * and drops are inspected afterwards. JUnit builds a fresh instance per test method, so each test
 * starts with a new server whose player is an operator. The tests cover giving items, the
 * permission and usage replies, completion, the star's ring volley, the rod's reel-in trigger,
 * spawning under roofs and the world top, and the aim point when the look hits nothing.
 */
package com.weldadex.withercannon.paper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.WitherSkull;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

final class WitherCannonPluginTest {
    private final Server server;
    private final PlayerInventory inventory;

    WitherCannonPluginTest() throws ReflectiveOperationException {
        server = new Server();
        inventory = server.player.getInventory();
        server.player.op = true;
    }

    @Test
    void givesCannonsOrSendsTheUsage() {
        // A non-operator gets the permission reply even with otherwise valid arguments.
        server.player.op = false;
        assertEquals("to player: You do not have permission to use this command.", server.run("/withercannon2 inf").get(0));
        server.player.op = true;
        // Mode matching ignores case, so INF gives the infinite rod, which lands in the empty main
        // hand and is unbreakable.
        assertEquals("to player: Gave you a Wither Cannon Rod (Infinite).", server.run("/withercannon INF").get(0));
        assertTrue(inventory.getItemInMainHand().getItemMeta().unbreakable);
        // With the main hand taken, the next item goes to slot 1, and the single star is not
        // unbreakable.
        server.run("/withercannon2 single");
        assertEquals("Wither Cannon Star (Single)", inventory.slots[1].getItemMeta().displayName);
        assertFalse(inventory.slots[1].getItemMeta().unbreakable);

        // The console prefix runs the command with no player behind it.
        assertEquals("to console: Only players can use this command.", server.run("console /withercannon inf").get(0));
        // A missing mode, an extra word and an unknown mode all give the usage, which names the
        // label that was typed.
        for (String bad : List.of("/withercannon2", "/withercannon2 inf inf", "/withercannon2 triple")) {
            assertEquals("to player: /withercannon2 <single|inf>", server.run(bad).get(0));
        }
        // Every slot now holds stone, so the rod cannot be stored and is dropped into the world
        // instead.
        Arrays.fill(inventory.slots, new ItemStack(Material.STONE));
        server.run("/withercannon single");
        assertEquals(Material.FISHING_ROD, server.world.drops.get(0).getType());
    }

    @Test
    void completesTheMode() {
        assertEquals("suggestions: [single, inf]", server.run("tab /withercannon ").get(0));
        assertEquals("suggestions: [inf]", server.run("tab /withercannon I").get(0));
        assertEquals("suggestions: []", server.run("tab /withercannon inf ").get(0));
    }

    @Test
    void starRainsRingsOfSkullsOnTheTarget() {
        server.run("/withercannon2 single");
        // A stack of two shows that one star is used per shot.
        inventory.getItemInMainHand().setAmount(2);
        // Looking straight down; the distances below are measured from (0.5, 0.5).
        server.run("look 0 90");
        // A left click fires nothing and is not cancelled, while clicking a block cancels the
        // event and fires one volley of 211 skulls with a single sound.
        assertEquals("cancelled: false", server.run("click left").get(0));
        assertEquals("cancelled: true", server.run("click block").get(0));
        assertEquals(211, server.world.entities.size());
        assertEquals(1, server.world.sounds.size());
        assertEquals(1, inventory.getItemInMainHand().getAmount());
        double farthest = 0;
        for (Object entity : server.world.entities) {
            WitherSkull skull = (WitherSkull) entity;
            assertFalse(skull.charged);
            assertEquals(server.player, skull.shooter);
            // Every skull flies at speed 1.45, compared as the squared length 2.1025.
            assertEquals(1.45 * 1.45, skull.velocity.lengthSquared(), 1e-9);
            farthest = Math.max(farthest, landing(skull, 0.5, 0.5));
        }
        // The farthest crossing lies about 14 blocks out, which bounds the outermost ring.
        assertTrue(farthest > 13.5 && farthest < 14.1, "outer ring at " + farthest);

        // The infinite star fires another 211 skulls and is not used up.
        inventory.setItemInMainHand(new ItemStack(Material.AIR));
        server.run("/withercannon2 inf");
        server.run("click");
        assertEquals(422, server.world.entities.size());
        assertEquals(Material.NETHER_STAR, inventory.getItemInMainHand().getType());
        // A plain nether star without the cannon's data is ignored and fires nothing.
        inventory.setItemInMainHand(new ItemStack(Material.NETHER_STAR));
        assertEquals("cancelled: false", server.run("click").get(0));
        assertEquals(422, server.world.entities.size());
    }

    @Test
    void rodFiresOnReelingInOnlyOnceWithinTheDebounce() {
        server.run("/withercannon inf");
        // The swap moves the infinite rod to the off hand so the single rod can take the main
        // hand.
        server.run("swap");
        server.run("/withercannon single");
        // Casting, luring and a bite do not fire.
        server.run("fish fishing");
        server.run("fish lured");
        server.run("fish bite");
        assertTrue(server.world.entities.isEmpty());
        // Catching and reeling in together yield one volley, and the main-hand single rod is used
        // up while the off-hand rod stays.
        server.run("fish caught_fish");
        server.run("fish reel_in");
        assertEquals(211, server.world.entities.size());
        assertEquals(Material.AIR, inventory.getItemInMainHand().getType());
        assertEquals(Material.FISHING_ROD, inventory.getItemInOffHand().getType());
    }

    @Test
    void skullsSpawnBelowARoofAndInsideTheWorld() {
        server.run("/withercannon2 inf");
        // A stone layer at y -50 acts as a roof, and every skull must spawn below it.
        server.run("fill -20 -50 -20 20 -50 20 stone");
        server.run("look 0 90");
        server.run("click");
        server.world.entities.forEach(skull -> assertTrue(((WitherSkull) skull).location.getY() < -50));
        server.run("fill -20 299 -20 20 299 20 stone");
        // Near the build limit, under a layer at 299, each skull's top (y + 1) must stay below
        // 320.
        server.player.y = 300;
        // The first volley is cleared so only the new skulls are checked.
        server.world.entities.clear();
        server.run("click");
        server.world.entities.forEach(skull -> assertTrue(((WitherSkull) skull).location.getY() + 1 < 320));
    }

    @Test
    void aimsEighteenBlocksAheadWhenNothingIsHit() {
        server.run("/withercannon2 inf");
        server.run("look 0 -90");
        server.run("click");
        // Looking up hits nothing, yet every crossing lies within 14.1 of (0.5, 18.5), a point 18
        // blocks along +Z.
        server.world.entities.forEach(skull -> assertTrue(landing((WitherSkull) skull, 0.5, 18.5) < 14.1));
    }

    // How far from (x, z) the skull's heading crosses the height of the player's head
    private double landing(WitherSkull skull, double x, double z) {
        // steps scales the heading to reach head height: a skull at y 20, the player at y 0 and
        // direction y -0.5 give (1 - 20) / -0.5 = 38.
        double steps = (server.player.y + 1 - skull.location.getY()) / skull.direction.getY();
        // This is the horizontal distance from (x, z) to the point where the heading reaches head
        // height.
        return Math.hypot(skull.location.getX() + skull.direction.getX() * steps - x, skull.location.getZ() + skull.direction.getZ() * steps - z);
    }
}
