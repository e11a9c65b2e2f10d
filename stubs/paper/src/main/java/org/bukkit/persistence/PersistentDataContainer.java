// Stand-in for Bukkit: tagged values, each read back only with the type it was set with.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public final class PersistentDataContainer {
    private record Entry(PersistentDataType<?> type, Object value) {
    }

    private final Map<NamespacedKey, Entry> entries = new HashMap<>();

    public PersistentDataContainer copy() {
        PersistentDataContainer copy = new PersistentDataContainer();
        copy.entries.putAll(entries);
        return copy;
    }

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        entries.put(key, new Entry(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        Entry entry = entries.get(key);
        // A value set with another type gives null here, while Bukkit throws
        // IllegalArgumentException.
        return entry != null && entry.type() == type ? (T) entry.value() : null;
    }
}
