// Stand-in for the Minecraft server and the Fabric loader: loads the mods, then runs typed lines for one player.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1687;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_243;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MinecraftServer {
    private static boolean modsLoaded;

    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222(world, "Steve");
    private final class_3324 playerManager = new class_3324(player);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        loadMods();
        player.method_33574(new class_243(0.5, class_1937.GROUND_TOP_Y + 1, 0.5));
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
            // Each callback gets null for the registry access and the environment, while Fabric
            // passes a CommandRegistryAccess and a RegistrationEnvironment.
            callback.register(dispatcher, null, null);
        }
    }

    // The loader's part, once a process: every entrypoints.main class in fabric.mod.json is initialized
    private static synchronized void loadMods() {
        if (modsLoaded) {
            return;
        }
        modsLoaded = true;
        try {
            // Only the main entrypoints are read, and each is built with its no-argument
            // constructor; the Fabric loader also handles language adapters, method references and
            // the other entrypoint kinds.
            for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the mods", e);
        }
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    // Runs one typed line and returns what came of it
    public List<String> run(String line) {
        List<String> out = new ArrayList<>();
        String[] words = line.trim().split(" +");
        try {
            if (line.startsWith("/")) {
                class_2168 source = new class_2168(player);
                dispatcher.execute(line.substring(1), source);
                out.addAll(source.feedback);
            } else if (words[0].equals("use")) {
                use(words.length > 1 && words[1].equals("off") ? class_1268.field_5810 : class_1268.field_5808);
            } else if (words[0].equals("tick")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
            } else if (words[0].equals("look")) {
                player.yaw = Float.parseFloat(words[1]);
                player.pitch = Float.parseFloat(words[2]);
            } else if (words[0].equals("op")) {
                player.permissionLevel = player.permissionLevel == 0 ? 4 : 0;
            } else if (words[0].equals("fill")) {
                fill(words);
            } else {
                out.add("Unknown input; the README lists the lines.");
            }
        } catch (CommandSyntaxException e) {
            out.add("Error: " + e.getMessage());
        } catch (RuntimeException e) {
            out.add("Error: " + e);
        }
        out.add("main hand: " + describe(player.method_5998(class_1268.field_5808)) + "; off hand: " + describe(player.method_5998(class_1268.field_5810))
                + (world.drops.isEmpty() ? "" : "; dropped: " + world.drops.stream().map(MinecraftServer::describe).toList()));
        List<class_1297> skulls = world.entities.stream().filter(entity -> entity instanceof class_1687).toList();
        double highest = skulls.stream().mapToDouble(class_1297::method_23318).max().orElse(0);
        out.add("skulls spawned " + world.skullsSpawned + ", in flight " + skulls.size()
                + (skulls.isEmpty() ? "" : String.format(" (highest at y %.1f)", highest))
                + ", explosions " + world.explosions.size() + ", blocks removed " + world.blocksRemoved);
        return out;
    }

    // Callbacks first; on PASS a fishing rod casts its bobber, or reels in the one that is out
    private void use(class_1268 hand) {
        for (UseItemCallback callback : UseItemCallback.EVENT.listeners()) {
            if (callback.interact(player, world, hand) != class_1269.field_5811) {
                return;
            }
        }
        if (player.method_5998(hand).method_31574(class_1802.field_8378)) {
            // A plain class_1297 stands for the bobber, while Minecraft spawns a fishing bobber
            // entity.
            player.field_7513 = player.field_7513 == null ? new class_1297(world) : null;
        }
    }

    private void fill(String[] words) {
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) {
            c[i] = Integer.parseInt(words[i + 1]);
        }
        class_2248 block = words[7].equals("stone") ? class_2246.STONE : words[7].equals("bedrock") ? class_2246.BEDROCK : class_2246.field_10124;
        for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
            for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                    world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
                }
            }
        }
    }

    public void tick() {
        // Only wither skulls tick here, and START_SERVER_TICK listeners are never called;
        // Minecraft ticks every world between the start and end tick events.
        for (class_1297 entity : List.copyOf(world.entities)) {
            if (entity instanceof class_1687 skull) {
                skull.tick();
            }
        }
        for (ServerTickEvents.EndTick callback : ServerTickEvents.END_SERVER_TICK.listeners()) {
            callback.onEndTick(this);
        }
    }

    private static String describe(class_1799 stack) {
        return stack.method_7960() ? "empty" : stack.method_7964().getString() + " x" + stack.count();
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.run(line).forEach(System.out::println);
            }
        }
    }
}
