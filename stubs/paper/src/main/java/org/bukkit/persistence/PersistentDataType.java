// Stand-in for Bukkit: the type a persistent value is stored as.
package org.bukkit.persistence;

public final class PersistentDataType<T> {
    public static final PersistentDataType<Byte> BYTE = new PersistentDataType<>();
    public static final PersistentDataType<String> STRING = new PersistentDataType<>();

    private PersistentDataType() {
    }
}
