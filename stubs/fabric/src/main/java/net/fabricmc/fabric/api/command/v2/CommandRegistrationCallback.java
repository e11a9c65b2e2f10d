// Stand-in for Fabric API: run with the server's dispatcher so mods can add commands.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>();

    // The registry access and environment are not modelled by the stand-in, and are null
    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
