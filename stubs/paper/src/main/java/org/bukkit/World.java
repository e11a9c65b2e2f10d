// Stand-in for Bukkit: a flat stone world keeping only the blocks changed, and what happened in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public final class World {
    public static final int GROUND_TOP_Y = -61;

    private final Map<List<Integer>, Material> changed = new HashMap<>();
    public final List<Object> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        Material generated = y >= getMinHeight() && y <= GROUND_TOP_Y ? Material.STONE : Material.AIR;
        return new Block(changed.getOrDefault(List.of(x, y, z), generated));
    }

    public void setType(int x, int y, int z, Material type) {
        changed.put(List.of(x, y, z), type);
    }

    public int getMinHeight() {
        return -64;
    }

    public int getMaxHeight() {
        return 320;
    }

    public <T> T spawn(Location location, Class<T> type, Consumer<T> setup) {
        try {
            T entity = type.getConstructor(Location.class).newInstance(location);
            setup.accept(entity);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type, e);
        }
    }

    /**
     * Location, volume and pitch are ignored and the sound is only recorded, while Bukkit plays it
     * to nearby players.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * The stack is only recorded and nothing is returned, while Bukkit returns the dropped Item
     * entity.
     */
    public void dropItemNaturally(Location location, ItemStack stack) {
        drops.add(stack);
    }
}
