// Stand-in for Bukkit: Sound.
package org.bukkit;

public enum Sound {
    ENTITY_WITHER_SHOOT
}
