/*
 * Hands out tagged fishing rods or nether stars and, when one is used, rains rings of wither
 * skulls onto the spot the player is looking at. Commands build an item that carries a marker, a
 * carrier id and a mode id in its persistent data. The listeners read these back through
 * readCannonStack, call fireCannon, then let breakIfSingle use up single-use items. fireCannon
 * finds a target center, then for each ring point picks a high spawn point (lowered under any roof
 * by findDropSpawn) and launches a skull toward that point. The namespaced keys must be set in
 * onEnable before any item is created or read.
 */
package com.weldadex.withercannon.paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

/**
 * Serves as executor and tab completer for both commands and as the event listener, all registered
 * from onEnable.
 */
public final class WitherCannonPlugin extends JavaPlugin implements Listener, CommandExecutor, TabCompleter {
    private static final String KEY_MARKER = "wither_cannon_item";
    private static final String KEY_CARRIER = "carrier";
    private static final String KEY_MODE = "mode";

    /**
     * Ring 0 is one center skull and ring r holds r times 10, so six rings give 1 + 10·(1+2+…+6) =
     * 211 skulls per shot.
     */
    private static final int BARRAGE_RINGS = 6;
    private static final int POINTS_PER_RING = 10;
    private static final double TARGET_RANGE = 80.0;
    private static final double FALLBACK_TARGET_DISTANCE = 18.0;
    /**
     * The outermost ring lies 6 × 2.3 = 13.8 blocks from the center.
     */
    private static final double BARRAGE_RADIUS_STEP = 2.3;
    /**
     * Spawn height above a point is 28 + ring × 1.8 plus a random amount in [0, 6), so outer-ring
     * skulls start up to 28 + 10.8 + 6 = 44.8 blocks up.
     */
    private static final double SKY_BASE_HEIGHT = 28.0;
    private static final double SKY_RING_HEIGHT = 1.8;
    private static final double SKY_RANDOM_HEIGHT = 6.0;
    /**
     * Each axis gets a jitter in [-0.18, 0.18) blocks, which keeps ring points from being
     * perfectly regular.
     */
    private static final double SPAWN_RANDOM_OFFSET = 0.36;
    private static final double PROJECTILE_SPEED = 1.45;
    private static final boolean CHARGED_SKULLS = false;

    // Minimum delay between two rod shots, since one cast can raise several fish events
    private static final long ROD_FIRE_DEBOUNCE_MS = 200L;

    /**
     * These keys stay null until onEnable runs, so item creation and reading only work once the
     * plugin is enabled.
     */
    private NamespacedKey markerKey;
    private NamespacedKey carrierKey;
    private NamespacedKey modeKey;

    /**
     * Last rod shot time per player UUID, read and written only in onPlayerFish.
     */
    private final Map<UUID, Long> lastRodFireMillis = new HashMap<>();

    @Override
    public void onEnable() {
        this.markerKey = new NamespacedKey(this, KEY_MARKER);
        this.carrierKey = new NamespacedKey(this, KEY_CARRIER);
        this.modeKey = new NamespacedKey(this, KEY_MODE);

        // Both names share this executor; onCommand picks the carrier from the command's
        // registered name.
        registerCommand("withercannon");
        registerCommand("withercannon2");
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    private void registerCommand(String name) {
        PluginCommand command = getCommand(name);
        // getCommand returns null for a command not declared in plugin.yml; the plugin then keeps
        // running without it instead of failing to enable.
        if (command == null) {
            getLogger().warning("Command /" + name + " is missing from plugin.yml.");
            return;
        }
        command.setExecutor(this);
        command.setTabCompleter(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        // Returning false makes Bukkit show the usage text from plugin.yml.
        if (args.length != 1) {
            return false;
        }
        CannonMode mode = CannonMode.fromId(args[0]);
        if (mode == null) {
            return false;
        }

        // getName is the registered name, not the typed label, so an alias of withercannon2 still
        // gives a star; every other command gives a rod.
        CannonCarrier carrier = command.getName().equalsIgnoreCase("withercannon2")
                ? CannonCarrier.NETHER_STAR
                : CannonCarrier.FISHING_ROD;
        ItemStack stack = createCannonStack(carrier, mode);
        // addItem returns the stacks that did not fit, an empty map when everything fit.
        Map<Integer, ItemStack> leftovers = player.getInventory().addItem(stack);
        // Drop whatever did not fit into the inventory
        for (ItemStack leftover : leftovers.values()) {
            player.getWorld().dropItemNaturally(player.getLocation(), leftover);
        }
        player.sendMessage("Gave you a " + carrier.displayName() + " (" + mode.displayName() + ").");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> suggestions = new ArrayList<>();
        if (args.length == 1) {
            // The prefix is lowercased so, for example, "IN" still suggests "inf".
            String prefix = args[0].toLowerCase(Locale.ROOT);
            for (CannonMode mode : CannonMode.values()) {
                if (mode.id().startsWith(prefix)) {
                    suggestions.add(mode.id());
                }
            }
        }
        return suggestions;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Action action = event.getAction();
        // Left clicks and physical actions such as pressure plates never fire.
        if (action != Action.RIGHT_CLICK_AIR && action != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        ItemStack stack = event.getItem();
        CannonStack cannon = readCannonStack(stack);
        if (cannon == null) {
            return;
        }
        // Rod cannons fire only through fish events, so a right-click with a rod is left to
        // vanilla casting.
        if (cannon.carrier() != CannonCarrier.NETHER_STAR) {
            return;
        }

        // Cancelling stops the click from also acting on a clicked block.
        event.setCancelled(true);
        fireCannon(event.getPlayer());
        // getHand names the hand whose item was read; it may be null, which breakIfSingle treats
        // as nothing to consume.
        breakIfSingle(event.getPlayer(), event.getHand(), cannon);
    }

    @EventHandler
    public void onPlayerFish(PlayerFishEvent event) {
        // Casting, lures and bites do not fire; any other state (reeling in etc.) does
        if (event.getState() == PlayerFishEvent.State.FISHING || event.getState() == PlayerFishEvent.State.LURED
                || event.getState() == PlayerFishEvent.State.BITE) {
            return;
        }

        Player player = event.getPlayer();
        // The fish event does not say which hand holds the rod, so the main hand is checked first,
        // then the off hand.
        HeldCannon heldCannon = findHeldCannon(player, CannonCarrier.FISHING_ROD);
        if (heldCannon == null) {
            return;
        }

        long now = System.currentTimeMillis();
        Long lastFire = lastRodFireMillis.get(player.getUniqueId());
        // Example: shots at 1000 ms and 1150 ms; the second is dropped since 150 < 200 and the
        // stored time stays 1000, so a third event at 1210 ms fires.
        if (lastFire != null && now - lastFire < ROD_FIRE_DEBOUNCE_MS) {
            return;
        }
        lastRodFireMillis.put(player.getUniqueId(), now);

        fireCannon(player);
        breakIfSingle(player, heldCannon.slot(), heldCannon.cannon());
    }

    private ItemStack createCannonStack(CannonCarrier carrier, CannonMode mode) {
        // If the stack has no meta it comes back untagged, and readCannonStack will not recognize
        // it as a cannon.
        ItemStack stack = new ItemStack(carrier.material());
        ItemMeta meta = stack.getItemMeta();
        if (meta == null) {
            return stack;
        }

        PersistentDataContainer data = meta.getPersistentDataContainer();
        // readCannonStack requires exactly this byte 1; carrier and mode are stored by their ids.
        data.set(markerKey, PersistentDataType.BYTE, (byte) 1);
        data.set(carrierKey, PersistentDataType.STRING, carrier.id());
        data.set(modeKey, PersistentDataType.STRING, mode.id());

        meta.setDisplayName(carrier.displayName() + " (" + mode.displayName() + ")");
        // Only infinite rods are made unbreakable, so reeling in does not wear them out.
        if (mode == CannonMode.INFINITE && carrier == CannonCarrier.FISHING_ROD) {
            meta.setUnbreakable(true);
        }
        stack.setItemMeta(meta);
        return stack;
    }

    private CannonStack readCannonStack(ItemStack stack) {
        if (stack == null || stack.getType() == Material.AIR || !stack.hasItemMeta()) {
            return null;
        }
        ItemMeta meta = stack.getItemMeta();
        if (meta == null) {
            return null;
        }

        PersistentDataContainer data = meta.getPersistentDataContainer();
        Byte marker = data.get(markerKey, PersistentDataType.BYTE);
        // Stacks without the marker, or with another value, are ordinary items.
        if (marker == null || marker != 1) {
            return null;
        }

        CannonCarrier carrier = CannonCarrier.fromId(data.get(carrierKey, PersistentDataType.STRING));
        CannonMode mode = CannonMode.fromId(data.get(modeKey, PersistentDataType.STRING));
        if (carrier == null || mode == null) {
            return null;
        }
        // The material must match the carrier, so tags copied onto a different item type are
        // ignored.
        if (stack.getType() != carrier.material()) {
            return null;
        }
        return new CannonStack(carrier, mode);
    }

    private HeldCannon findHeldCannon(Player player, CannonCarrier carrier) {
        PlayerInventory inventory = player.getInventory();
        CannonStack mainHand = readCannonStack(inventory.getItemInMainHand());
        // When both hands hold a matching cannon, the main hand wins.
        if (mainHand != null && mainHand.carrier() == carrier) {
            return new HeldCannon(EquipmentSlot.HAND, mainHand);
        }
        CannonStack offHand = readCannonStack(inventory.getItemInOffHand());
        if (offHand != null && offHand.carrier() == carrier) {
            return new HeldCannon(EquipmentSlot.OFF_HAND, offHand);
        }
        return null;
    }

    // Rains concentric rings of wither skulls down onto the targeted spot
    private void fireCannon(Player player) {
        Location targetCenter = findTargetCenter(player);
        World world = player.getWorld();
        ThreadLocalRandom random = ThreadLocalRandom.current();

        // The loop bound is inclusive, so rings 0 through 6 make seven passes.
        for (int ring = 0; ring <= BARRAGE_RINGS; ring++) {
            int skullCount = ring == 0 ? 1 : ring * POINTS_PER_RING;
            double radius = ring * BARRAGE_RADIUS_STEP;
            double desiredHeight = SKY_BASE_HEIGHT + ring * SKY_RING_HEIGHT;

            // With POINTS_PER_RING at 10, the offset rπ/(10r) is π/10 (18°) for every ring; ring
            // 1's ten points sit at 18°, 54°, …, 342°.
            for (int index = 0; index < skullCount; index++) {
                // Each ring is rotated by half a step so points do not line up with the previous ring
                double angle = skullCount == 1
                        ? 0.0
                        : ((2.0 * Math.PI * index) / skullCount) + (ring * Math.PI / skullCount);

                double jitterX = (random.nextDouble() - 0.5) * SPAWN_RANDOM_OFFSET;
                double jitterZ = (random.nextDouble() - 0.5) * SPAWN_RANDOM_OFFSET;
                // Only X and Z move; every point keeps the center's Y.
                Location targetPoint = targetCenter.clone()
                        .add(Math.cos(angle) * radius + jitterX, 0.0, Math.sin(angle) * radius + jitterZ);

                // Example: for a point at y 64 on ring 2 with a random draw of 0.5, desiredY is 64
                // + 31.6 + 3 = 98.6.
                double desiredY = targetPoint.getY() + desiredHeight + (random.nextDouble() * SKY_RANDOM_HEIGHT);
                Location spawnLocation = findDropSpawn(world, targetPoint, desiredY);

                // The direction is taken from the spawn actually chosen, so a skull lowered under
                // a roof still aims at its point.
                Vector direction = targetPoint.toVector().subtract(spawnLocation.toVector());
                // A zero-length vector would normalize to NaN components, so a spawn on top of the
                // point falls back to straight down.
                if (direction.lengthSquared() < 0.0001) {
                    direction = new Vector(0.0, -1.0, 0.0);
                } else {
                    direction.normalize();
                }

                spawnWitherSkull(world, player, spawnLocation, direction);
            }
        }

        // One sound plays per shot, not per skull, with pitch between 0.75 and 0.95.
        world.playSound(player.getLocation(), Sound.ENTITY_WITHER_SHOOT, 1.4f, 0.75f + (random.nextFloat() * 0.2f));
    }

    private Location findTargetCenter(Player player) {
        // The ray runs from the player's eyes up to 80 blocks and stops at the first block hit.
        RayTraceResult rayTrace = player.rayTraceBlocks(TARGET_RANGE);
        if (rayTrace != null && rayTrace.getHitPosition() != null) {
            Vector hit = rayTrace.getHitPosition();
            return new Location(player.getWorld(), hit.getX(), hit.getY(), hit.getZ());
        }

        // Nothing hit: aim a fixed distance ahead on the horizontal plane
        Vector direction = player.getLocation().getDirection();
        direction.setY(0.0);
        // Looking straight up or down leaves no horizontal part, so the heading is rebuilt from
        // yaw; yaw 0 gives (0, 0, 1), facing +Z.
        if (direction.lengthSquared() < 0.0001) {
            direction = new Vector(
                    -Math.sin(Math.toRadians(player.getLocation().getYaw())),
                    0.0,
                    Math.cos(Math.toRadians(player.getLocation().getYaw()))
            );
        }
        // The fallback is 18 blocks ahead of the feet, raised one block.
        return player.getLocation().add(direction.normalize().multiply(FALLBACK_TARGET_DISTANCE)).add(0.0, 1.0, 0.0);
    }

    // Picks a spawn point above the target, moving below any roof so skulls are not blocked
    private Location findDropSpawn(World world, Location targetPoint, double desiredY) {
        int x = targetPoint.getBlockX();
        int z = targetPoint.getBlockZ();
        int targetY = targetPoint.getBlockY();

        // Example: at world height limits of -64 and 320, maxY is 317; for a target block at y 64,
        // minY is 67, and desiredY 98.6 gives startY 98.
        int maxY = Math.max(world.getMinHeight() + 2, world.getMaxHeight() - 3);
        int minY = Math.max(world.getMinHeight() + 2, targetY + 3);
        int startY = Math.max(minY, Math.min(maxY, (int) Math.floor(desiredY)));

        // Scanning downward, the first solid block counts as a roof, and the search for two open
        // blocks starts just beneath it; if that finds nothing, the scan keeps going lower.
        for (int y = startY; y >= minY; y--) {
            if (blocksProjectilePath(world, x, y, z)) {
                Location underRoof = findOpenSpotBelow(world, x, z, y - 1, minY);
                if (underRoof != null) {
                    return underRoof;
                }
            }
        }

        // With no usable space under a roof, the spawn stays at startY and keeps the point's exact
        // X and Z, unlike roof spots, which use the block center.
        if (canSpawnSkullAt(world, x, startY, z)) {
            return new Location(world, targetPoint.getX(), startY + 0.5, targetPoint.getZ());
        }

        Location fallback = findOpenSpotBelow(world, x, z, startY, minY);
        if (fallback != null) {
            return fallback;
        }
        // Last resort: spawn at minY even if that space is blocked.
        return new Location(world, targetPoint.getX(), minY + 0.5, targetPoint.getZ());
    }

    private Location findOpenSpotBelow(World world, int x, int z, int startY, int minY) {
        for (int y = startY; y >= minY; y--) {
            if (canSpawnSkullAt(world, x, y, z)) {
                // The spawn lands at the block's center, 0.35 above its floor.
                return new Location(world, x + 0.5, y + 0.35, z + 0.5);
            }
        }
        return null;
    }

    private boolean blocksProjectilePath(World world, int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);
        // isPassable is true for air and for blocks with no collision such as tall grass, so those
        // never count as a roof.
        return !block.isPassable();
    }

    // A skull needs two free blocks stacked inside the world's height limits
    private boolean canSpawnSkullAt(World world, int x, int y, int z) {
        // The block above y must also lie below the world's max height.
        if (y < world.getMinHeight() || y + 1 >= world.getMaxHeight()) {
            return false;
        }
        return !blocksProjectilePath(world, x, y, z) && !blocksProjectilePath(world, x, y + 1, z);
    }

    private void spawnWitherSkull(World world, Player owner, Location spawnLocation, Vector direction) {
        // Passing a consumer applies shooter, direction and speed before the skull is added to the
        // world.
        world.spawn(spawnLocation, WitherSkull.class, skull -> {
            skull.setShooter(owner);
            skull.setCharged(CHARGED_SKULLS);
            skull.setDirection(direction);
            // Velocity is the unit direction scaled to 1.45 blocks per tick.
            skull.setVelocity(direction.clone().multiply(PROJECTILE_SPEED));
        });
    }

    private void breakIfSingle(Player player, EquipmentSlot slot, CannonStack cannon) {
        // Infinite cannons and a missing hand both leave the item untouched.
        if (slot == null || cannon.mode() != CannonMode.SINGLE) {
            return;
        }
        decrementHeldStack(player, slot);
    }

    private void decrementHeldStack(Player player, EquipmentSlot slot) {
        PlayerInventory inventory = player.getInventory();
        ItemStack stack = slot == EquipmentSlot.OFF_HAND ? inventory.getItemInOffHand() : inventory.getItemInMainHand();
        // A stack of one is replaced with air rather than set to amount zero.
        if (stack.getAmount() <= 1) {
            if (slot == EquipmentSlot.OFF_HAND) {
                inventory.setItemInOffHand(new ItemStack(Material.AIR));
            } else {
                inventory.setItemInMainHand(new ItemStack(Material.AIR));
            }
            return;
        }
        stack.setAmount(stack.getAmount() - 1);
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
            return id;
        }

        private String displayName() {
            return displayName;
        }

        /**
         * Matching is case-insensitive because ids are lowercased first, so "SINGLE" from a
         * command works.
         */
        private static CannonMode fromId(String id) {
            if (id == null) {
                return null;
            }
            String normalizedId = id.toLowerCase(Locale.ROOT);
            for (CannonMode mode : values()) {
                if (mode.id.equals(normalizedId)) {
                    return mode;
                }
            }
            return null;
        }
    }

    private enum CannonCarrier {
        FISHING_ROD("fishing_rod", Material.FISHING_ROD, "Wither Cannon Rod"),
        NETHER_STAR("nether_star", Material.NETHER_STAR, "Wither Cannon Star");

        private final String id;
        private final Material material;
        private final String displayName;

        CannonCarrier(String id, Material material, String displayName) {
            this.id = id;
            this.material = material;
            this.displayName = displayName;
        }

        private String id() {
            return id;
        }

        private Material material() {
            return material;
        }

        private String displayName() {
            return displayName;
        }

        /**
         * Unlike CannonMode.fromId, this match is case-sensitive; the ids come only from item data
         * written by createCannonStack.
         */
        private static CannonCarrier fromId(String id) {
            if (id == null) {
                return null;
            }
            for (CannonCarrier carrier : values()) {
                if (carrier.id.equals(id)) {
                    return carrier;
                }
            }
            return null;
        }
    }

    /**
     * The carrier and mode decoded from a tagged item.
     */
    private record CannonStack(CannonCarrier carrier, CannonMode mode) {
    }

    /**
     * A cannon found in a hand, together with the slot that breakIfSingle will decrement.
     */
    private record HeldCannon(EquipmentSlot slot, CannonStack cannon) {
    }
}
