// Stand-in for Bukkit: runs a command; false asks the server to send its usage.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
