// Stand-in for Minecraft: VoxelShape, only whether it is empty.
package net.minecraft;

public record class_265(boolean method_1110) {
}
