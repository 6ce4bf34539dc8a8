// Stand-in for brigadier's CommandSyntaxException: typed input that does not fit the command tree.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message, StringReader reader) {
        super(message);
        this.input = reader.getString();
        this.cursor = reader.getCursor();
    }

    /** The message with up to ten characters of input before the place where it went wrong. */
    @Override
    public String getMessage() {
        String context = input.substring(Math.max(0, cursor - 10), cursor);
        return super.getMessage() + " at position " + cursor + ": " + (cursor > 10 ? "..." : "") + context + "<--[HERE]";
    }
}
