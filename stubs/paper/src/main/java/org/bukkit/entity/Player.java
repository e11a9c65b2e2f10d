// Stand-in for Bukkit: the one player, with a position, facing, inventory and a block ray trace.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public final class Player implements CommandSender {
    private static final double EYE_HEIGHT = 1.62;
    private static final double RAY_STEP = 0.05;

    private final World world;
    private final UUID uuid = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<>();
    public double x = 0.5;
    public double y = World.GROUND_TOP_Y + 1;
    public double z = 0.5;
    public float yaw;
    public float pitch;
    public boolean op;

    public Player(World world) {
        this.world = world;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    // No permission is declared in plugin.yml, so each one is an operator's
    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    public UUID getUniqueId() {
        return uuid;
    }

    /**
     * Samples points 0.05 blocks apart from the eyes and stops at the first non-air block, giving
     * only that point; Bukkit traces exact block shapes and also reports the hit block and face.
     */
    public RayTraceResult rayTraceBlocks(double range) {
        Location point = getLocation().add(0, EYE_HEIGHT, 0);
        Vector step = point.getDirection().multiply(RAY_STEP);
        for (double distance = 0; distance <= range; distance += RAY_STEP) {
            if (!world.getBlockAt(point.getBlockX(), point.getBlockY(), point.getBlockZ()).isPassable()) {
                return new RayTraceResult(point.toVector());
            }
            point.add(step);
        }
        return null;
    }
}
