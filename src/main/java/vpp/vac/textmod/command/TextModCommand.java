/*
 * Handles a client chat command that edits the mod's shared config. The first argument picks a
 * subcommand: text, pos and color each write one or two keys through TextMod.config, which the
 * renderer rebuilds from the config file on every overlay text event, while help and info only
 * print chat lines. Every reply goes through a Logger built per call around the sender. An
 * IOException raised while the config is written is caught and reported in chat rather than
 * thrown.
 */
package vpp.vac.textmod.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;

import vpp.vac.textmod.main.TextMod;
import vpp.vac.textmod.util.Logger;

public class TextModCommand implements ICommand {

    /**
     * Position of the subcommand word in args; nothing here changes it, so the subcommand is
     * always args[0] and its parameters sit at 1 and 2.
     */
    private static int ArgIndex = 0;

    @Override
    public int compareTo(ICommand o) {
        return 0;
    }

    @Override
    public String func_71517_b() {
        return "TextMod";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "TextMod command";
    }

    @Override
    public List<String> func_71514_a() {
        List<String> commandAliases = new ArrayList<>();
        commandAliases.add("textmod");
        commandAliases.add("tm");
        commandAliases.add("txtmd");
        commandAliases.add("txtm");
        return commandAliases;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        Logger log = new Logger("[TEXTMOD]", sender);
        // With no arguments, args[ArgIndex] would throw ArrayIndexOutOfBoundsException, so this
        // check must stay ahead of the first index inside the try block.
        if (args.length == 0) {
            log.sendClientSideMessage(EnumChatFormatting.RED + "Error: missing arguments. Usage: /textmod <text|pos|color> ...");
            return;
        }
        try {
            if (args[ArgIndex].equalsIgnoreCase("text")) {
                if (args.length > 1) {
                    StringBuilder sb = new StringBuilder();
                    // Rejoins the words after "text" with single spaces, e.g. args
                    // {"text","Hello","big","world"} gives "Hello big world".
                    for (int i = 1; i < args.length; i++) {
                        sb.append(args[i]);
                        if (i < args.length - 1) {
                            sb.append(" ");
                        }
                    }
                    TextMod.config.set("text", sb.toString());
                    log.sendClientSideMessage(EnumChatFormatting.GREEN + "Set text to: " + sb.toString());
                } else {
                    log.sendClientSideMessage(EnumChatFormatting.RED + "Usage: /textmod text <your text>");
                }
            } else if (args[ArgIndex].equalsIgnoreCase("pos")) {
                // Needs both coordinates, and arguments past args[2] are ignored. The values are
                // stored as typed, with no number check, and the renderer reads them back with
                // Integer.valueOf.
                if (args.length > 2) {
                    TextMod.config.set("X", args[ArgIndex +1]);
                    TextMod.config.set("Y", args[ArgIndex +2]);
                    log.sendClientSideMessage(EnumChatFormatting.GREEN + "Set position X to " + args[ArgIndex +1] + " Y to " + args[ArgIndex +2]);
                } else {
                    log.sendClientSideMessage(EnumChatFormatting.RED + "Usage: /textmod pos <x> <y>");
                }
            } else if (args[ArgIndex].equalsIgnoreCase("color")) {
                if (args.length > 1) {
                    // "cycle" and "rainbow" are accepted as synonyms and both store the mode value
                    // "Cycle".
                    if (args[ArgIndex +1].equalsIgnoreCase("cycle") || args[ArgIndex +1].equalsIgnoreCase("rainbow")) {
                        TextMod.config.set("ColorMode", "Cycle");
                        log.sendClientSideMessage(EnumChatFormatting.GREEN + "Color mode set to cycle (rainbow)");
                    } else if (args[ArgIndex +1].equalsIgnoreCase("custom")) {
                        // Without a hex argument only the mode switches, so whatever CustomColor
                        // was stored before stays in use.
                        if (args.length > 2) {
                            TextMod.config.set("ColorMode", "custom");
                            // Stored as typed; the renderer strips one leading # or 0x before
                            // parsing it as hex, so "#00FF00" and "00ff00" give the same color.
                            TextMod.config.set("CustomColor", args[ArgIndex +2]);
                            log.sendClientSideMessage(EnumChatFormatting.GREEN + "Color mode set to custom, color: " + args[ArgIndex +2]);
                        } else {
                            TextMod.config.set("ColorMode", "custom");
                        }
                    } else {
                        log.sendClientSideMessage(EnumChatFormatting.RED + "Usage: /textmod color <rainbow|custom> [hexcolor]");
                    }
                } else {
                    log.sendClientSideMessage(EnumChatFormatting.RED + "Usage: /textmod color <rainbow|custom> [hexcolor]");
                }
            } else if (args[ArgIndex].equalsIgnoreCase("help")) {
                // help and info print without the prefix, and neither touches the config.
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "---|TextMod|---");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "Version " + TextMod.VERSION + " by modauthor");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "1. /textmod text <text>");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "2. /textmod color rainbow");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "3. /textmod color custom <HEXCODE>");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "4. /textmod color custom");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "5. /textmod pos <X> <Y>");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "6. /textmod info");
            } else if (args[ArgIndex].equalsIgnoreCase("info")) {
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "TextMod version " + TextMod.VERSION + " Made by modauthor");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "https://modrinth.com/mod/textmod");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "https://modrinth.com/user/modauthor");
                log.sendClientSideMessageWithoutPrefix(EnumChatFormatting.GREEN + "https://github.com/modauthor");
            } else {
                log.sendClientSideMessage(EnumChatFormatting.RED + "Unknown subcommand. Usage: /textmod <text|pos|color> ...");
            }
        } catch (IOException e) {
            // An IOException from a config write lands here; the stack trace goes to the console
            // and the player gets a one-line chat error.
            e.printStackTrace();
            log.sendClientSideMessage(EnumChatFormatting.RED + "IOException while saving config.");
        }
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Returns true for every sender.
        return true;
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        // Returns a fresh empty list whatever the arguments.
        return new ArrayList<>();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        // Returns false for every argument index.
        return false;
    }
}
