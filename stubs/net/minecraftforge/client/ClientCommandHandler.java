// Stand-in for Forge's ClientCommandHandler: client commands by name and alias, run from a chat line.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) {
            commands.putIfAbsent(alias, command);
        }
        return command;
    }

    /** Runs a line such as "/tm text Hi" when its first word names a command the sender may use: 1 if one ran, else 0. */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = message.substring(1).split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null || !command.func_71519_b(sender)) {
            return 0;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + e.getMessage()));
        }
        return 1;
    }
}
