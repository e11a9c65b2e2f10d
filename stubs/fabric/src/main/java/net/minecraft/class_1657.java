// Stand-in for Minecraft: PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public class_1297 field_7513;
    public boolean spectator;

    public class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
        this.eyeHeight = 1.62;
    }

    public boolean method_7325() {
        return spectator;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7328(class_1799 stack, boolean throwRandomly) {
        // Records the stack in the world's drops and ignores throwRandomly, whereas Minecraft
        // spawns an item entity.
        method_73183().drops.add(stack);
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5810 ? inventory.offHand : inventory.main[inventory.selected];
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5810) {
            inventory.offHand = stack;
        } else {
            inventory.main[inventory.selected] = stack;
        }
    }
}
