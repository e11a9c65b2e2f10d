// Stand-in for Minecraft: World, flat stone over bedrock, keeping only the blocks changed.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public static final int BOTTOM_Y = -64;
    public static final int TOP_Y = 319;
    public static final int GROUND_TOP_Y = -61;

    private final class_5819 random = new class_5819();
    private final Map<Long, class_2680> changed = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_243> explosions = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();
    public int skullsSpawned;
    public int blocksRemoved;

    public class_5819 method_8409() {
        return random;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Keeps only the sound and ignores position, volume and pitch.
        sounds.add(sound);
    }

    public int method_31607() {
        return BOTTOM_Y;
    }

    public int method_31600() {
        return TOP_Y;
    }

    public class_2680 method_8320(class_2338 pos) {
        return changed.getOrDefault(pos.method_10063(), generated(pos.y).method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.y < BOTTOM_Y || pos.y > TOP_Y) {
            return false;
        }
        if (!method_8320(pos).method_26215() && state.method_26215()) {
            blocksRemoved++;
        }
        if (state == generated(pos.y).method_9564()) {
            changed.remove(pos.method_10063());
        } else {
            changed.put(pos.method_10063(), state);
        }
        // Returns true even when the state is unchanged, where Minecraft returns false.
        return true;
    }

    public void method_8537(class_1297 source, double x, double y, double z, float power, boolean fire, class_7867 type) {
        // Only records the center: no blocks break, and power, fire and type are ignored, unlike a
        // real explosion.
        explosions.add(new class_243(x, y, z));
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        if (entity instanceof class_1687) {
            skullsSpawned++;
        }
        return true;
    }

    public boolean method_37116(long packedPos) {
        return true;
    }

    public boolean collides(class_243 point) {
        class_2338 pos = new class_2338((int) Math.floor(point.field_1352), (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350));
        return !method_8320(pos).method_26220(this, pos).method_1110();
    }

    private static class_2248 generated(int y) {
        if (y == BOTTOM_Y) {
            return class_2246.BEDROCK;
        }
        return y > BOTTOM_Y && y <= GROUND_TOP_Y ? class_2246.STONE : class_2246.field_10124;
    }

    public enum class_7867 {
        field_40888
    }
}
