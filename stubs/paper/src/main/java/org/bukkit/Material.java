// Stand-in for Bukkit: Material, only what the plugin and the stand-in world use.
package org.bukkit;

public enum Material {
    AIR, STONE, FISHING_ROD, NETHER_STAR
}
