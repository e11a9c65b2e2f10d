// Stand-in for Minecraft: Random.
package net.minecraft;

import java.util.Random;

/**
 * Wraps one unseeded java.util.Random, while Minecraft's Random is an interface with several
 * implementations.
 */
public final class class_5819 {
    private final Random random = new Random();

    public double method_43058() {
        return random.nextDouble();
    }

    public float method_43057() {
        return random.nextFloat();
    }
}
