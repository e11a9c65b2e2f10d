// Stand-in for Minecraft: ServerCommandSource, keeping the feedback sent.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_2168 {
    private final class_3222 player;
    public final List<String> feedback = new ArrayList<>();

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public boolean method_9259(int level) {
        return player.permissionLevel >= level;
    }

    public void method_9226(Supplier<class_2561> message, boolean toOps) {
        // Only records the text, and toOps is ignored, so nothing is broadcast to operators.
        feedback.add(message.get().getString());
    }
}
