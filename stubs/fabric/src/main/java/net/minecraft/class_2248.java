// Stand-in for Minecraft: Block, solid or not, with one state.
package net.minecraft;

public final class class_2248 {
    private final String name;
    private final class_2680 defaultState;

    public class_2248(String name, boolean solid) {
        this.name = name;
        this.defaultState = new class_2680(this, solid);
    }

    public String name() {
        return name;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
