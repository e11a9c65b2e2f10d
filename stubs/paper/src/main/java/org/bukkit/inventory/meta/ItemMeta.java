// Stand-in for Bukkit: an item's name, unbreakable flag and persistent data.
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * A plain class, while Bukkit's ItemMeta is an interface implemented per item type.
 */
public final class ItemMeta {
    private PersistentDataContainer data = new PersistentDataContainer();
    public String displayName;
    public boolean unbreakable;

    public ItemMeta copy() {
        ItemMeta copy = new ItemMeta();
        copy.data = data.copy();
        copy.displayName = displayName;
        copy.unbreakable = unbreakable;
        return copy;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }
}
