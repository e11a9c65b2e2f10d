// Stand-in for the Bukkit server: loads the plugin from plugin.yml, then runs typed lines for one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    public final World world = new World();
    public final Player player = new Player(world);
    private final List<String> consoleMessages = new ArrayList<>();
    private final CommandSender console = consoleMessages::add;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException {
        Bukkit.pluginManager = new PluginManager();
        // A command with no usage in plugin.yml gets the text "null" here, while Bukkit defaults
        // it to a slash and the command name.
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, spec) ->
                commands.put(name, new PluginCommand(name, String.valueOf(spec.get("usage")), (String) spec.get("permission"))));
        // Bukkit calls onLoad before onEnable; here only onEnable is called.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"), commands);
        plugin.onEnable();
    }

    // Runs one typed line and returns what came of it
    public List<String> run(String line) {
        List<String> out = new ArrayList<>();
        int skullsBefore = world.entities.size();
        String[] words = line.trim().split(" +");
        PlayerInventory inventory = player.getInventory();
        try {
            if (line.startsWith("/")) {
                command(player, line.substring(1));
            } else if (words[0].equals("console")) {
                command(console, line.trim().substring("console /".length()));
            } else if (words[0].equals("tab")) {
                String[] typed = line.substring(line.indexOf('/') + 1).split(" ", -1);
                PluginCommand command = commands.get(typed[0]);
                out.add("suggestions: " + (command == null ? List.of() : command.tabComplete(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length))));
            } else if (words[0].equals("click")) {
                Action action = words.length == 1 ? Action.RIGHT_CLICK_AIR : words[1].equals("block") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_AIR;
                ItemStack item = inventory.getItemInMainHand();
                PlayerInteractEvent event = new PlayerInteractEvent(player, action, item.getType() == Material.AIR ? null : item, EquipmentSlot.HAND);
                Bukkit.getPluginManager().callEvent(event);
                out.add("cancelled: " + event.isCancelled());
            } else if (words[0].equals("fish")) {
                Bukkit.getPluginManager().callEvent(new PlayerFishEvent(player, PlayerFishEvent.State.valueOf(words[1].toUpperCase(Locale.ROOT))));
            } else if (words[0].equals("look")) {
                player.yaw = Float.parseFloat(words[1]);
                player.pitch = Float.parseFloat(words[2]);
            } else if (words[0].equals("op")) {
                player.op = !player.op;
            } else if (words[0].equals("swap")) {
                ItemStack main = inventory.getItemInMainHand();
                inventory.setItemInMainHand(inventory.getItemInOffHand());
                inventory.setItemInOffHand(main);
            } else if (words[0].equals("fill")) {
                fill(words);
            } else {
                out.add("Unknown input; the README lists the lines.");
            }
        } catch (RuntimeException e) {
            out.add("Error: " + e);
        }
        player.messages.forEach(message -> out.add("to player: " + message));
        consoleMessages.forEach(message -> out.add("to console: " + message));
        player.messages.clear();
        consoleMessages.clear();
        out.add("main hand: " + describe(inventory.getItemInMainHand()) + "; off hand: " + describe(inventory.getItemInOffHand())
                + (world.drops.isEmpty() ? "" : "; dropped: " + world.drops.stream().map(Server::describe).toList()));
        double highest = world.entities.subList(skullsBefore, world.entities.size()).stream().mapToDouble(skull -> ((WitherSkull) skull).location.getY()).max().orElse(0);
        out.add("wither skulls spawned " + world.entities.size() + (world.entities.size() == skullsBefore ? "" : String.format(" (now highest at y %.1f)", highest))
                + ", sounds played " + world.sounds.size());
        return out;
    }

    private void command(CommandSender sender, String typed) {
        String[] words = typed.split(" +");
        // The lookup is exact-case and knows no aliases or plugin-prefixed labels, while Bukkit's
        // command map lowercases the label and accepts both.
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void fill(String[] words) {
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) {
            c[i] = Integer.parseInt(words[i + 1]);
        }
        for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
            for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                    world.setType(x, y, z, Material.valueOf(words[7].toUpperCase(Locale.ROOT)));
                }
            }
        }
    }

    private static String describe(ItemStack stack) {
        if (stack.getType() == Material.AIR) {
            return "empty";
        }
        String name = stack.hasItemMeta() ? " \"" + stack.getItemMeta().displayName + "\"" : "";
        return stack.getType() + name + " x" + stack.getAmount();
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.run(line).forEach(System.out::println);
            }
        }
    }
}
