// Stand-in for Minecraft: Blocks, only those the stand-in world is built of.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false);
    public static final class_2248 STONE = new class_2248("stone", true);
    public static final class_2248 BEDROCK = new class_2248("bedrock", true);

    private class_2246() {
    }
}
