/*
 * Gives operator-only cannon items and, when one is used, rains rings of charged skull projectiles
 * onto the point the player aims at. Two commands build the item stack and write the carrier
 * (fishing rod or nether star), the mode (single or infinite) and a radius from 1 to 8 into its
 * custom data; the use handler reads that data back through readCannonStack. fireCannon picks a
 * target centre, a spawn point above each impact point and a launch direction, then hands each
 * skull to spawnWitherSkull, whose skulls explode and clear blocks on impact. Single-use nether
 * stars are consumed at once. Single-use rods are queued in the static PENDING_BREAKS list and
 * consumed by the end-of-tick handler.
 */
package com.weldadex.withercannon;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_1687;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3902;
import net.minecraft.class_3966;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class WitherCannonMod implements ModInitializer {
    public static final String MOD_ID = "wither_cannon";
    /**
     * These keys name the compound entries that createCannonStack writes and readCannonStack reads
     * back; changing one means stacks built with the old key are no longer read as cannons.
     */
    private static final String KEY_MARKER = "wither_cannon_item";
    private static final String KEY_CARRIER = "carrier";
    private static final String KEY_MODE = "mode";
    private static final String KEY_RADIUS = "radius";
    /**
     * The command arguments enforce this range, and clampRadius enforces it again when stored data
     * is read; DEFAULT_RADIUS is used when the radius entry is missing.
     */
    private static final int MIN_RADIUS = 1;
    private static final int MAX_RADIUS = 8;
    private static final int DEFAULT_RADIUS = 1;
    /**
     * Ring 0 gets CENTER_BURST_SKULLS and ring r gets r * POINTS_PER_RING, so one shot spawns 18 +
     * 16 * (1+2+...+6) = 18 + 336 = 354 skulls.
     */
    private static final int BARRAGE_RINGS = 6;
    private static final int POINTS_PER_RING = 16;
    private static final int CENTER_BURST_SKULLS = 18;
    private static final double TARGET_RANGE = 80.0;
    private static final double FALLBACK_TARGET_DISTANCE = 18.0;

    /**
     * The impact radius is max(4, radius * 4): radius 1 gives 4 and radius 8 gives 32, and the
     * outermost ring lands on that circle.
     */
    private static final double IMPACT_RADIUS_PER_LEVEL = 4.0;
    private static final double MIN_IMPACT_RADIUS = 4.0;
    private static final double CENTER_BURST_RADIUS = 1.8;
    /**
     * A skull's desired spawn height above its impact point is 18 + ring * 0.75 + random[0, 4), so
     * ring 6 starts between 22.5 and 26.5 above it.
     */
    private static final double SKY_BASE_HEIGHT = 18.0;
    private static final double SKY_RING_HEIGHT = 0.75;
    private static final double SKY_RANDOM_HEIGHT = 4.0;
    private static final double SPAWN_RANDOM_OFFSET = 0.7;
    private static final float PROJECTILE_SPEED = 5.5f;
    private static final float PROJECTILE_DRAG = 0.99f;
    private static final double PROJECTILE_ACCELERATION = 0.22;
    /**
     * Explosion power is 3 + 0.55 * radius, so radius 1 gives 3.55 and radius 8 gives 7.4; the
     * same value also sets the radius of the block-clearing sphere.
     */
    private static final float BASE_EXPLOSION_POWER = 3.0f;
    private static final float EXPLOSION_POWER_PER_RADIUS = 0.55f;
    private static final boolean CHARGED_SKULLS = true;

    // Single-use fishing rod cannons are consumed at the end of the server tick
    private static final List<PendingBreak> PENDING_BREAKS = new ArrayList<>();

    @Override
    public void onInitialize() {
        registerCommands();
        registerUseHandler();
        registerPendingBreakHandler();
    }

    /**
     * Registers two command trees: "withercannon" gives the fishing-rod carrier and
     * "withercannon2" the nether-star carrier. Each takes "single" or "inf" followed by an integer
     * radius in [1, 8]. Both require method_9259(2) on the source.
     */
    private static void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("withercannon")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("single")
                            .then(class_2170.method_9244("radius", IntegerArgumentType.integer(MIN_RADIUS, MAX_RADIUS))
                                    .executes(context -> giveCannon(context, CannonCarrier.FISHING_ROD, CannonMode.SINGLE, IntegerArgumentType.getInteger(context, "radius")))))
                    .then(class_2170.method_9247("inf")
                            .then(class_2170.method_9244("radius", IntegerArgumentType.integer(MIN_RADIUS, MAX_RADIUS))
                                    .executes(context -> giveCannon(context, CannonCarrier.FISHING_ROD, CannonMode.INFINITE, IntegerArgumentType.getInteger(context, "radius")))))
            );
            dispatcher.register(class_2170.method_9247("withercannon2")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("single")
                            .then(class_2170.method_9244("radius", IntegerArgumentType.integer(MIN_RADIUS, MAX_RADIUS))
                                    .executes(context -> giveCannon(context, CannonCarrier.NETHER_STAR, CannonMode.SINGLE, IntegerArgumentType.getInteger(context, "radius")))))
                    .then(class_2170.method_9247("inf")
                            .then(class_2170.method_9244("radius", IntegerArgumentType.integer(MIN_RADIUS, MAX_RADIUS))
                                    .executes(context -> giveCannon(context, CannonCarrier.NETHER_STAR, CannonMode.INFINITE, IntegerArgumentType.getInteger(context, "radius")))))
            );
        });
    }

    /**
     * The source's player receives the stack when method_7394 accepts it; otherwise the stack goes
     * to method_7328. The feedback names the player and the stack's display name, and the return
     * value 1 is the command's result count.
     */
    private static int giveCannon(CommandContext<class_2168> context, CannonCarrier carrier, CannonMode mode, int radius) throws CommandSyntaxException {
        class_3222 player = context.getSource().method_9207();
        class_1799 stack = createCannonStack(carrier, mode, radius);
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
        context.getSource().method_9226(() -> class_2561.method_43470("Gave " + player.method_5477().getString() + " a " + stack.method_7964().getString() + "."), false);
        return 1;
    }

    /**
     * Builds the stack from the carrier's item and tags it with the marker, the carrier id, the
     * mode id and the radius. It is named, for example, "Wither Cannon Rod (Single, Radius 3)".
     * Only infinite rods also get the unit-valued field_49630 component.
     */
    private static class_1799 createCannonStack(CannonCarrier carrier, CannonMode mode, int radius) {
        class_1799 stack = new class_1799(carrier.item());
        class_2487 nbt = new class_2487();
        nbt.method_10556(KEY_MARKER, true);
        nbt.method_10582(KEY_CARRIER, carrier.id());
        nbt.method_10582(KEY_MODE, mode.id());
        nbt.method_10569(KEY_RADIUS, radius);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(carrier.displayName() + " (" + mode.displayName() + ", Radius " + radius + ")"));
        stack.method_57379(class_9334.field_49641, true);
        if (mode == CannonMode.INFINITE && carrier == CannonCarrier.FISHING_ROD) {
            stack.method_57379(class_9334.field_49630, class_3902.field_17274);
        }
        return stack;
    }

    /**
     * Handles item use on both sides. Stacks that are not cannons return field_5811 unchanged. The
     * client side returns field_5812 for nether stars and field_5811 for rods, matching what the
     * server branch returns for each carrier.
     */
    private static void registerUseHandler() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            CannonStack cannon = readCannonStack(stack);
            if (cannon == null) {
                return class_1269.field_5811;
            }

            if (!(world instanceof class_3218 serverWorld) || !(player instanceof class_3222 serverPlayer)) {
                return cannon.carrier() == CannonCarrier.NETHER_STAR ? class_1269.field_5812 : class_1269.field_5811;
            }

            // Players for whom method_7325 is true cannot fire, and nothing is consumed.
            if (serverPlayer.method_7325()) {
                return class_1269.field_5811;
            }

            // A nether star fires on every use and, if it is single-use, loses one item right
            // away.
            if (cannon.carrier() == CannonCarrier.NETHER_STAR) {
                fireCannon(serverWorld, serverPlayer, cannon.radius());
                breakIfSingle(serverPlayer, hand, cannon);
                return class_1269.field_5812;
            }

            // The rod only fires when reeling in an already cast bobber
            if (serverPlayer.field_7513 != null) {
                fireCannon(serverWorld, serverPlayer, cannon.radius());
                if (cannon.mode() == CannonMode.SINGLE) {
                    PENDING_BREAKS.add(new PendingBreak(serverPlayer.method_5667(), hand, cannon.carrier()));
                }
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Runs after every server tick and empties the queue. Each entry is resolved by UUID; entries
     * whose player is no longer found are simply dropped. Each entry is removed whether or not
     * anything was consumed, so a queued break never carries over to a later tick.
     */
    private static void registerPendingBreakHandler() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (PENDING_BREAKS.isEmpty()) {
                return;
            }

            Iterator<PendingBreak> iterator = PENDING_BREAKS.iterator();
            while (iterator.hasNext()) {
                PendingBreak pendingBreak = iterator.next();
                class_3222 player = server.method_3760().method_14602(pendingBreak.playerId());
                if (player != null) {
                    breakHeldCannon(player, pendingBreak.hand(), pendingBreak.carrier());
                }
                iterator.remove();
            }
        });
    }

    /**
     * Returns null when the component is missing, the marker is absent or false, the carrier or
     * mode id is unknown, or the stack's item does not match the carrier's item (for example, star
     * data on a rod). The stored radius is clamped, so 20 reads as 8 and 0 as 1.
     */
    private static CannonStack readCannonStack(class_1799 stack) {
        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component == null) {
            return null;
        }

        class_2487 nbt = component.method_57461();
        if (!nbt.method_68566(KEY_MARKER, false)) {
            return null;
        }

        CannonCarrier carrier = CannonCarrier.fromId(nbt.method_68564(KEY_CARRIER, ""));
        CannonMode mode = CannonMode.fromId(nbt.method_68564(KEY_MODE, ""));
        int radius = clampRadius(nbt.method_68083(KEY_RADIUS, DEFAULT_RADIUS));
        if (carrier == null || mode == null || !stack.method_31574(carrier.item())) {
            return null;
        }

        return new CannonStack(carrier, mode, radius);
    }

    /**
     * Works ring by ring. For radius 2, the impact radius is 8, so ring 3 aims 48 skulls at a
     * circle of radius 8 * 3 / 6 = 4 around the target. Ring 0 instead scatters 18 skulls at
     * random distances up to 1.8. Horizontal jitter is ±0.7 * sqrt(2) / 2 ≈ ±0.49 per axis.
     */
    private static void fireCannon(class_3218 world, class_3222 player, int radiusScale) {
        class_243 targetCenter = findTargetCenter(player);
        double impactRadius = Math.max(MIN_IMPACT_RADIUS, radiusScale * IMPACT_RADIUS_PER_LEVEL);
        double spawnRandomOffset = SPAWN_RANDOM_OFFSET * Math.sqrt(radiusScale);
        float explosionPower = explosionPower(radiusScale);

        for (int ring = 0; ring <= BARRAGE_RINGS; ring++) {
            int skullCount = ring == 0 ? CENTER_BURST_SKULLS : ring * POINTS_PER_RING;
            double ringRadius = ring == 0 ? CENTER_BURST_RADIUS : impactRadius * ring / BARRAGE_RINGS;
            double desiredHeight = SKY_BASE_HEIGHT + ring * SKY_RING_HEIGHT;

            for (int index = 0; index < skullCount; index++) {
                // Adding ring * PI / skullCount turns each ring by half of its own point spacing,
                // so the points of neighbouring rings do not line up radially.
                double angle = skullCount == 1 ? 0.0 : Math.PI * 2.0 * index / skullCount + (ring * Math.PI / skullCount);
                double jitterX = (world.method_8409().method_43058() - 0.5) * spawnRandomOffset;
                double jitterZ = (world.method_8409().method_43058() - 0.5) * spawnRandomOffset;
                double targetRadius = ring == 0 ? world.method_8409().method_43058() * ringRadius : ringRadius;
                class_243 targetPoint = targetCenter.method_1031(Math.cos(angle) * targetRadius + jitterX, 0.0, Math.sin(angle) * targetRadius + jitterZ);
                double desiredY = targetPoint.field_1351 + desiredHeight + world.method_8409().method_43058() * SKY_RANDOM_HEIGHT;
                class_243 spawnPos = findDropSpawn(world, targetPoint, desiredY);
                // The direction points from the spawn position to the impact point; only a vector
                // with non-zero squared length is fired.
                class_243 direction = targetPoint.method_1020(spawnPos).method_1029();

                if (direction.method_1027() > 0.0) {
                    spawnWitherSkull(world, player, spawnPos, direction, explosionPower);
                }
            }
        }

        // One sound plays at the player per shot, with pitch 0.7 plus up to 0.25 at random.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14588, class_3419.field_15248, 1.4f, 0.7f + world.method_8409().method_43057() * 0.25f);
    }

    private static int clampRadius(int radius) {
        return Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, radius));
    }

    private static float explosionPower(int radiusScale) {
        return BASE_EXPLOSION_POWER + EXPLOSION_POWER_PER_RADIUS * radiusScale;
    }

    /**
     * Uses the hit position of an 80-block ray trace unless its type is field_1333.
     */
    private static class_243 findTargetCenter(class_3222 player) {
        class_239 hitResult = player.method_5745(TARGET_RANGE, 1.0f, false);
        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            return hitResult.method_17784();
        }

        // Nothing in range: aim a fixed distance ahead of the player on the horizontal plane
        class_243 look = player.method_5828(1.0f);
        class_243 horizontalLook = new class_243(look.field_1352, 0.0, look.field_1350);
        // If the player looks almost straight up or down, the horizontal look vector nearly
        // vanishes. The direction is then rebuilt from the degree angle of method_36454 as (-sin,
        // 0, cos); an angle of 0 gives (0, 0, 1).
        if (horizontalLook.method_1027() < 0.0001) {
            horizontalLook = new class_243(-Math.sin(Math.toRadians(player.method_36454())), 0.0, Math.cos(Math.toRadians(player.method_36454())));
        }

        class_243 playerPos = new class_243(player.method_23317(), player.method_23318(), player.method_23321());
        // The fallback target lies 18 blocks along the horizontal direction from the player's
        // position, raised by 1.
        return playerPos.method_1019(horizontalLook.method_1029().method_1021(FALLBACK_TARGET_DISTANCE)).method_1031(0.0, 1.0, 0.0);
    }

    /**
     * Searches the block column above the impact point. minY is at least 3 above the target, maxY
     * is 2 below the top limit, and startY is the desired height clamped into that range; both
     * limits stay at least 2 above the bottom. For a target at y 64 and a desired height of 84.7,
     * startY is 84 and minY is 67.
     */
    private static class_243 findDropSpawn(class_3218 world, class_243 targetPoint, double desiredY) {
        int x = (int) Math.floor(targetPoint.field_1352);
        int z = (int) Math.floor(targetPoint.field_1350);
        int targetY = (int) Math.floor(targetPoint.field_1351);
        int maxY = Math.max(world.method_31607() + 2, world.method_31600() - 2);
        int minY = Math.max(world.method_31607() + 2, targetY + 3);
        int startY = Math.max(minY, Math.min(maxY, (int) Math.floor(desiredY)));

        // If a roof covers the target, spawn the skull underneath it instead
        for (int y = startY; y >= minY; y--) {
            class_2338 pos = new class_2338(x, y, z);
            if (blocksProjectilePath(world, pos)) {
                class_243 underRoof = findOpenSpotBelow(world, x, z, y - 1, minY);
                if (underRoof != null) {
                    return underRoof;
                }
            }
        }

        class_2338 desiredPos = new class_2338(x, startY, z);
        if (canSpawnSkullAt(world, desiredPos)) {
            // An open desired spot keeps the target's exact x and z, whereas findOpenSpotBelow
            // centres the spawn in the block.
            return new class_243(targetPoint.field_1352, startY + 0.5, targetPoint.field_1350);
        }

        class_243 fallback = findOpenSpotBelow(world, x, z, startY, minY);
        // When the column has no open two-block gap, the skull still spawns at minY.
        return fallback != null ? fallback : new class_243(targetPoint.field_1352, minY + 0.5, targetPoint.field_1350);
    }

    private static class_243 findOpenSpotBelow(class_3218 world, int x, int z, int startY, int minY) {
        for (int y = startY; y >= minY; y--) {
            class_2338 pos = new class_2338(x, y, z);
            if (canSpawnSkullAt(world, pos)) {
                return new class_243(x + 0.5, y + 0.35, z + 0.5);
            }
        }
        return null;
    }

    /**
     * Any block whose shape from method_26220 is not empty counts as obstructing, even if it does
     * not fill the whole block.
     */
    private static boolean blocksProjectilePath(class_3218 world, class_2338 pos) {
        return !world.method_8320(pos).method_26220(world, pos).method_1110();
    }

    /**
     * The spawn position and the block above it must both be free of obstruction.
     */
    private static boolean canSpawnSkullAt(class_3218 world, class_2338 pos) {
        class_2338 above = pos.method_10084();
        return !blocksProjectilePath(world, pos) && !blocksProjectilePath(world, above);
    }

    /**
     * The anonymous subclass uses 0.99 as its drag and replaces impact handling. Position, the
     * charged flag, acceleration and a velocity of direction * 5.5 are all set before the skull is
     * added to the world.
     */
    private static void spawnWitherSkull(class_3218 world, class_1309 owner, class_243 pos, class_243 direction, float explosionPower) {
        class_1687 skull = new class_1687(world, owner, direction) {
            @Override
            protected float method_7466() {
                return PROJECTILE_DRAG;
            }

            @Override
            protected void method_7488(class_239 hitResult) {
                // Only entity hits reach the parent's entity-hit logic; block hits are handled
                // only by the explosion below.
                if (hitResult instanceof class_3966 entityHitResult) {
                    super.method_7454(entityHitResult);
                }

                // The explosion, block clearing and removal happen only when the skull's world is
                // a server world. The explosion is centred on the skull with the cannon's power,
                // false and field_40888.
                if (method_73183() instanceof class_3218 serverWorld) {
                    class_243 center = new class_243(method_23317(), method_23318(), method_23321());
                    serverWorld.method_8537(this, center.field_1352, center.field_1351, center.field_1350, explosionPower, false, class_1937.class_7867.field_40888);
                    destroyBlocksWithoutDrops(serverWorld, this, center, explosionPower);
                    method_31472();
                }
            }
        };

        skull.method_33574(pos);
        skull.method_7502(CHARGED_SKULLS);
        skull.field_51893 = PROJECTILE_ACCELERATION;
        skull.method_18799(direction.method_1021(PROJECTILE_SPEED));
        world.method_8649(skull);
    }

    /**
     * Reuses the explosion power as a sphere radius. Power 3.55 gives blockRadius 4, so a 9×9×9
     * cube is scanned, but only blocks whose centres lie within 3.55 of the impact point are
     * affected.
     */
    private static void destroyBlocksWithoutDrops(class_3218 world, class_1687 skull, class_243 center, float radius) {
        int blockRadius = (int) Math.ceil(radius);
        double radiusSqr = radius * radius;
        class_2338.class_2339 pos = new class_2338.class_2339();

        for (int x = (int) Math.floor(center.field_1352) - blockRadius; x <= (int) Math.floor(center.field_1352) + blockRadius; x++) {
            double dx = x + 0.5 - center.field_1352;
            for (int y = (int) Math.floor(center.field_1351) - blockRadius; y <= (int) Math.floor(center.field_1351) + blockRadius; y++) {
                double dy = y + 0.5 - center.field_1351;
                for (int z = (int) Math.floor(center.field_1350) - blockRadius; z <= (int) Math.floor(center.field_1350) + blockRadius; z++) {
                    double dz = z + 0.5 - center.field_1350;
                    if (dx * dx + dy * dy + dz * dz > radiusSqr) {
                        continue;
                    }

                    pos.method_10103(x, y, z);
                    // Positions that fail the method_37116 check are skipped, so unloaded areas
                    // are not touched.
                    if (!world.method_37116(pos.method_10063())) {
                        continue;
                    }

                    class_2680 state = world.method_8320(pos);
                    // Only states for which method_26215 is false and class_1528.method_6883
                    // accepts are replaced, using the default state of class_2246.field_10124 and
                    // flag 3.
                    if (!state.method_26215() && class_1528.method_6883(state)) {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
    }

    /**
     * Used only by the nether-star path; rods go through the queue instead.
     */
    private static void breakIfSingle(class_3222 player, class_1268 hand, CannonStack cannon) {
        if (cannon.mode() == CannonMode.SINGLE) {
            breakHeldCannon(player, hand, cannon.carrier());
        }
    }

    /**
     * Re-reads the stack in that hand and shrinks it only if it is still a single-use cannon of
     * the same carrier. This way, a swapped-in item is never consumed. An emptied stack is
     * replaced with field_8037.
     */
    private static void breakHeldCannon(class_3222 player, class_1268 hand, CannonCarrier carrier) {
        class_1799 heldStack = player.method_5998(hand);
        CannonStack heldCannon = readCannonStack(heldStack);
        if (heldCannon != null && heldCannon.carrier() == carrier && heldCannon.mode() == CannonMode.SINGLE) {
            heldStack.method_7934(1);
            if (heldStack.method_7960()) {
                player.method_6122(hand, class_1799.field_8037);
            }
        }
    }

    /**
     * Holds the decoded values of a cannon stack, with the radius already clamped.
     */
    private record CannonStack(CannonCarrier carrier, CannonMode mode, int radius) {
    }

    /**
     * Stores the player's UUID rather than the player, so the tick handler resolves whoever is
     * online at that moment.
     */
    private record PendingBreak(UUID playerId, class_1268 hand, CannonCarrier carrier) {
    }

    /**
     * The id is what gets stored in custom data, the item must match the stack for it to count as
     * a cannon, and the display name prefixes the item's name. fromId matches exactly, including
     * case, and returns null for an unknown id.
     */
    private enum CannonCarrier {
        FISHING_ROD("fishing_rod", class_1802.field_8378, "Wither Cannon Rod"),
        NETHER_STAR("nether_star", class_1802.field_8137, "Wither Cannon Star");

        private final String id;
        private final class_1792 item;
        private final String displayName;

        CannonCarrier(String id, class_1792 item, String displayName) {
            this.id = id;
            this.item = item;
            this.displayName = displayName;
        }

        private String id() {
            return this.id;
        }

        private class_1792 item() {
            return this.item;
        }

        private String displayName() {
            return this.displayName;
        }

        private static CannonCarrier fromId(String id) {
            for (CannonCarrier carrier : values()) {
                if (carrier.id.equals(id)) {
                    return carrier;
                }
            }
            return null;
        }
    }

    private enum CannonMode {
        SINGLE("single", "Single"),
        INFINITE("inf", "Infinite");

        private final String id;
        private final String displayName;

        CannonMode(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        private String id() {
            return this.id;
        }

        private String displayName() {
            return this.displayName;
        }

        /**
         * Unlike the carrier lookup, ids are lower-cased with Locale.ROOT first, so "INF" also
         * reads as infinite; an unknown id gives null.
         */
        private static CannonMode fromId(String id) {
            String normalizedId = id.toLowerCase(Locale.ROOT);
            for (CannonMode mode : values()) {
                if (mode.id.equals(normalizedId)) {
                    return mode;
                }
            }
            return null;
        }
    }
}
