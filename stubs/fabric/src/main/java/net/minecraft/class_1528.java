// Stand-in for Minecraft: WitherEntity, only its rule for which blocks it may destroy.
package net.minecraft;

public final class class_1528 {
    private class_1528() {
    }

    public static boolean method_6883(class_2680 state) {
        return !state.method_26215() && state.block() != class_2246.BEDROCK;
    }
}
