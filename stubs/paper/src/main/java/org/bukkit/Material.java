// Stand-in for Bukkit: Material, only what the plugin and the stand-in world use.
package org.bukkit;

public enum Material {
    AIR(64), STONE(64), FISHING_ROD(1), NETHER_STAR(64);

    private final int maxStackSize;

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
