// Stand-in for Minecraft: NbtCompound with typed reads.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /**
     * Only a value stored with the matching setter is read, whereas Minecraft converts between
     * numeric tags.
     */
    public boolean method_68566(String key, boolean fallback) {
        return values.get(key) instanceof Boolean value ? value : fallback;
    }

    public String method_68564(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }

    public int method_68083(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }
}
