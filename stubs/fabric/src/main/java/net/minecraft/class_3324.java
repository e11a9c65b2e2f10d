// Stand-in for Minecraft: PlayerManager of a one-player server.
package net.minecraft;

import java.util.UUID;

public record class_3324(class_3222 player) {
    public class_3222 method_14602(UUID uuid) {
        return player.method_5667().equals(uuid) ? player : null;
    }
}
