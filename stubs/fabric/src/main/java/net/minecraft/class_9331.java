// Stand-in for Minecraft: ComponentType, a key for one item component of type T.
package net.minecraft;

public final class class_9331<T> {
}
