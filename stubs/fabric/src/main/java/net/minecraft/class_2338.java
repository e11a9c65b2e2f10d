// Stand-in for Minecraft: BlockPos.
package net.minecraft;

/**
 * Lacks equals and hashCode, so equal positions are distinct keys, unlike Minecraft's.
 */
public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_10084() {
        return new class_2338(x, y + 1, z);
    }

    // 26 bits of X, 26 of Z and 12 of Y
    public long method_10063() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public static final class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
