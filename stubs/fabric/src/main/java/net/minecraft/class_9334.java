// Stand-in for Minecraft: DataComponentTypes.
package net.minecraft;

/**
 * These keys are plain objects that no registry holds, unlike Minecraft's component types, which
 * are registered.
 */
public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>();
    public static final class_9331<class_2561> field_49631 = new class_9331<>();
    public static final class_9331<Boolean> field_49641 = new class_9331<>();
    public static final class_9331<class_3902> field_49630 = new class_9331<>();

    private class_9334() {
    }
}
