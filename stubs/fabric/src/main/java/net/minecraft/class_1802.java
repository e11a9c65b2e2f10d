// Stand-in for Minecraft: Items.
package net.minecraft;

/**
 * Holds just three items, unlike Minecraft's full list.
 */
public final class class_1802 {
    public static final class_1792 AIR = new class_1792("Air");
    public static final class_1792 field_8378 = new class_1792("Fishing Rod");
    public static final class_1792 field_8137 = new class_1792("Nether Star");

    private class_1802() {
    }
}
