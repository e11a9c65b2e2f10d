// Stand-in for Bukkit: the running server's plugin manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static PluginManager pluginManager;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
