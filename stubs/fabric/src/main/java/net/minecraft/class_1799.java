// Stand-in for Minecraft: ItemStack with its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int count() {
        return count;
    }

    public class_2561 method_7964() {
        class_2561 name = method_58694(class_9334.field_49631);
        return name != null ? name : class_2561.method_43470(item.name());
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        // Sees only components set on this stack, while Minecraft also falls back to the item's
        // default components.
        return (T) components.get(type);
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }
}
