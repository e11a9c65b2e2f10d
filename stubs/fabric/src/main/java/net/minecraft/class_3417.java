// Stand-in for Minecraft: SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14588 = new class_3414("entity.wither.shoot");

    private class_3417() {
    }
}
