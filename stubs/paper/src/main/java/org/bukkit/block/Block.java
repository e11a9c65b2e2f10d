// Stand-in for Bukkit: a block; only air lets things pass.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(Material getType) {
    public boolean isPassable() {
        return getType == Material.AIR;
    }
}
