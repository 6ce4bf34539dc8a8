// Stand-in for brigadier's CommandDispatcher: parses typed input down the command tree, runs it, or lists completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>(null, null, null, null, List.of());

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Runs the command of the node where the input ends. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parse(reader, context);
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", reader);
        }
        return node.getCommand().run(context);
    }

    /** The completions for the last, partly typed word of the input. */
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Takes raw input and returns Suggestions directly; brigadier's version takes ParseResults
        // and returns a CompletableFuture of Suggestions.
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parse(new StringReader(input.substring(0, start)), context);
        List<String> suggestions = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            child.listSuggestions(input.substring(start), context, suggestions);
        }
        return new Suggestions(suggestions);
    }

    /** Walks down the tree one space-separated part at a time, as far as the input goes. */
    private CommandNode<S> parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                reader.skip();
                if (!reader.canRead()) {
                    break;
                }
            }
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            // The first child in registration order that parses wins; brigadier tries every child
            // and prefers one that reads the whole input.
            for (CommandNode<S> child : node.getChildren()) {
                reader.setCursor(start);
                try {
                    if (child.parse(reader, context)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) {
                if (error != null) {
                    throw error;
                }
                reader.setCursor(start);
                throw new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command", reader);
            }
            node = next;
        }
        return node;
    }
}
