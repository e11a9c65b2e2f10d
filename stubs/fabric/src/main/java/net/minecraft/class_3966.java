// Stand-in for Minecraft: EntityHitResult; the stand-in world has no entity for a skull to hit.
package net.minecraft;

public class class_3966 extends class_239 {
    public class_3966(class_243 pos) {
        super(class_240.ENTITY, pos);
    }
}
