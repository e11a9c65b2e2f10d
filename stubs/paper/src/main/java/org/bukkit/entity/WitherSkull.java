// Stand-in for Bukkit: a wither skull as it was spawned and set up.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * The setters only store their values, without the effect Bukkit's would have on a live entity.
 */
public final class WitherSkull {
    public final Location location;
    public Player shooter;
    public boolean charged;
    public Vector direction;
    public Vector velocity;

    public WitherSkull(Location location) {
        this.location = location;
    }

    public void setShooter(Player shooter) {
        this.shooter = shooter;
    }

    public void setCharged(boolean charged) {
        this.charged = charged;
    }

    public void setDirection(Vector direction) {
        this.direction = direction;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
