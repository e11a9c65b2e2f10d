// Stand-in for Minecraft: PlayerInventory, 36 main slots (the selected one is the main hand) and the off hand.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public int selected;
    public class_1799 offHand = class_1799.field_8037;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public boolean method_7394(class_1799 stack) {
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot].method_7960()) {
                main[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
