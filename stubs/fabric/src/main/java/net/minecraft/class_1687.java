// Stand-in for Minecraft: WitherSkullEntity, an accelerating projectile that collides with blocks.
package net.minecraft;

public class class_1687 extends class_1297 {
    private static final double PATH_STEP = 0.25;

    private final class_243 direction;
    public double field_51893 = 0.1;
    public boolean charged;

    public class_1687(class_1937 world, class_1309 owner, class_243 direction) {
        super(world);
        this.direction = direction;
    }

    public class_243 direction() {
        return direction;
    }

    protected float method_7466() {
        return 0.95f;
    }

    protected void method_7488(class_239 hitResult) {
        method_31472();
    }

    // No entity is ever hit in the stand-in world
    protected void method_7454(class_3966 hitResult) {
    }

    public void method_7502(boolean charged) {
        this.charged = charged;
    }

    // One server tick: accelerate, slow by drag, then move until the path enters a solid block
    public void tick() {
        method_18799(velocity().method_1019(direction.method_1021(field_51893)).method_1021(method_7466()));
        class_243 start = pos();
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(velocity().method_1027()) / PATH_STEP));
        for (int step = 1; step <= steps; step++) {
            class_243 point = start.method_1019(velocity().method_1021((double) step / steps));
            if (method_73183().collides(point)) {
                method_7488(new class_239(class_239.class_240.BLOCK, point));
                return;
            }
            method_33574(point);
        }
    }
}
