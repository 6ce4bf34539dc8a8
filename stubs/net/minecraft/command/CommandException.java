// Stand-in for the Forge 1.8.9 game's CommandException: a command that failed with a message for its sender.
package net.minecraft.command;

public class CommandException extends Exception {
}
