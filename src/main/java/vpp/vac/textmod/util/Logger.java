package vpp.vac.textmod.util;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

/**
 * Writes prefixed lines to standard output, or as chat lines to the sender of a command.
 */
public class Logger {
    private final String prefix;
    private final ICommandSender sender;

    public Logger(String prefix) {
        this(prefix, null);
    }

    public Logger(String prefix, ICommandSender sender) {
        this.prefix = prefix;
        this.sender = sender;
    }

    public void print(String msg) {
        System.out.println(prefix + " " + msg);
    }

    public void sendClientSideMessage(String msg) {
        sendClientSideMessageWithoutPrefix(prefix + " " + msg);
    }

    public void sendClientSideMessageWithoutPrefix(String msg) {
        sender.func_145747_a(new ChatComponentText(msg));
    }
}
