// Stand-in for brigadier's command tree node: the root, a literal word (no type) or an argument.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final SuggestionProvider<S> suggestions;
    private final List<CommandNode<S>> children;

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, SuggestionProvider<S> suggestions, List<CommandNode<S>> children) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.suggestions = suggestions;
        this.children = new ArrayList<>(children);
    }

    public Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    public void addChild(CommandNode<S> node) {
        children.add(node);
    }

    /** Reads this node's part of the input into the context; false when a literal's word is not there. */
    public boolean parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        if (type == null) {
            return reader.readUnquotedString().equals(name);
        }
        context.putArgument(name, type.parse(reader));
        return true;
    }

    /** Adds the completions this node offers for a partly typed word. */
    public void listSuggestions(String partial, CommandContext<S> context, List<String> into) throws CommandSyntaxException {
        if (type == null && name.startsWith(partial)) {
            into.add(name);
        } else if (suggestions != null) {
            into.addAll(suggestions.getSuggestions(context, new SuggestionsBuilder()).join().getList());
        }
    }
}
