// Stand-in for Minecraft: BlockState; a solid block collides as a full cube.
package net.minecraft;

public record class_2680(class_2248 block, boolean solid) {
    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return new class_265(!solid);
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }
}
