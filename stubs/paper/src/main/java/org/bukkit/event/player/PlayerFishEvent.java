// Stand-in for Bukkit: a step of a player's fishing.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerFishEvent(Player getPlayer, State getState) {
    public enum State {
        FISHING, LURED, BITE, REEL_IN, CAUGHT_FISH, IN_GROUND, FAILED_ATTEMPT, CAUGHT_ENTITY
    }
}
