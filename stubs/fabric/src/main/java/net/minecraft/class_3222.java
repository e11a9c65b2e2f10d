// Stand-in for Minecraft: ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    // 0 for a player who is no operator
    public int permissionLevel;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }
}
