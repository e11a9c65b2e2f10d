// Stand-in for Bukkit: where a ray hit.
package org.bukkit.util;

public record RayTraceResult(Vector getHitPosition) {
}
