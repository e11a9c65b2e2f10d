// Stand-in for Bukkit: who runs a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    // The console has every permission
    default boolean hasPermission(String name) {
        return true;
    }
}
