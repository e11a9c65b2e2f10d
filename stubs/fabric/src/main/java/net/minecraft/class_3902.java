// Stand-in for Minecraft: Unit.
package net.minecraft;

public enum class_3902 {
    field_17274
}
