// Stand-in for Minecraft: Entity, with position, velocity, facing and a block raycast.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static final double RAYCAST_STEP = 0.05;

    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    protected String name = "entity";
    protected double eyeHeight;
    public float yaw;
    public float pitch;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 pos() {
        return pos;
    }

    public class_243 velocity() {
        return velocity;
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_31472() {
        world.entities.remove(this);
    }

    public class_1937 method_73183() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public float method_36454() {
        return yaw;
    }

    // Yaw 0 faces +Z and pitch 90 faces straight down
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_239 method_5745(double range, float tickDelta, boolean fluids) {
        class_243 eye = pos.method_1031(0, eyeHeight, 0);
        class_243 look = method_5828(tickDelta);
        // Ignores tickDelta and fluids and samples the ray every 0.05 blocks, so a hit can lie up
        // to 0.05 inside the block, where Minecraft traces exactly to the face.
        for (double distance = 0; distance <= range; distance += RAYCAST_STEP) {
            class_243 point = eye.method_1019(look.method_1021(distance));
            if (world.collides(point)) {
                return new class_239(class_239.class_240.BLOCK, point);
            }
        }
        return new class_239(class_239.class_240.field_1333, eye.method_1019(look.method_1021(range)));
    }
}
