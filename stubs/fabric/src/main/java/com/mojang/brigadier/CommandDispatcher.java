// Stand-in for Brigadier: runs a typed line against the registered command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = match(nodes, word, arguments, source);
            nodes = node.children;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    private static <S> ArgumentBuilder<S> match(List<ArgumentBuilder<S>> nodes, String word, Map<String, Object> arguments, S source) throws CommandSyntaxException {
        for (ArgumentBuilder<S> node : nodes) {
            if (!node.requirement.test(source)) {
                continue;
            }
            // The first node that passes its requirement wins, and an argument node takes any word
            // it can parse, whereas Brigadier prefers a literal that matches the word.
            if (node.type != null) {
                arguments.put(node.name, node.type.parse(word));
                return node;
            }
            if (node.name.equals(word)) {
                return node;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }
}
