/*
 * Draws one line of configurable text on the HUD just before the chat layer, and registers a
 * /textmod command tree that edits the settings behind that text. Static initialization runs in
 * field order: the config path is produced first, which creates the directory and default JSON if
 * they are absent, and only then is the shared Config loaded from that path. Each subcommand
 * writes through Config.set, which saves to disk at once. render reads the text, position and
 * color from the same Config on every frame and never writes, so a change shows on the next frame
 * without a reload.
 */
package vpp.vac.textmod;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.google.gson.JsonParseException;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import vpp.vac.textmod.util.ColorUtil;
import vpp.vac.textmod.util.Config;
import vpp.vac.textmod.util.Logger;

@Environment(EnvType.CLIENT)
public class TextModClient implements ClientModInitializer {

    public static final String MODID = "textmod";
    public static final String VERSION = "1.4-fabric";
    public static final String PREFIX = "[Textmod]";
    /**
     * Declared before configPath so that it already exists when
     * Config.createDefaultConfigIfMissing and the Config constructor print through it during this
     * class's static initialization.
     */
    public static final Logger log = new Logger(PREFIX);
    public static final class_310 client = class_310.method_1551();
    public static File mcDir = client.field_1697;
    /**
     * Evaluated during class initialization, before the static block below; the path is returned
     * even if writing the defaults failed, and in that case the load below fails.
     */
    public static Path configPath = Config.createDefaultConfigIfMissing();
    /**
     * Stays null if the static block catches an error; render's catch then turns each frame's
     * failure into a log line.
     */
    public static Config config = null;

    static{
        // Catches a missing or unreadable file, malformed JSON and a top-level value that is not
        // an object, printing the stack trace instead of failing class initialization.
        try {
            config = new Config(configPath);
        } catch (IOException | JsonParseException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitializeClient() {

        // Orders render before the vanilla chat element, under an identifier built from MODID and
        // before_chat.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
                class_2960.method_60655(MODID, "before_chat"),
                TextModClient::render);

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // One tree rooted at the literal textmod; each executes returns 1 to report a single
            // success to Brigadier.
            dispatcher.register(literal("textmod")
                    .then(literal("text")
                            .then(argument("text", StringArgumentType.greedyString())
                                    .executes(context -> {
                                        // greedyString takes the rest of the input with its
                                        // spaces, so /textmod text Hello there stores Hello there.
                                        String args = StringArgumentType.getString(context, "text");
                                        try {
                                            config.set("text", args);
                                        } catch (IOException e) {
                                            // A failed disk write surfaces as an unchecked
                                            // exception from the command; the in-memory value was
                                            // already changed by set before the write.
                                            throw new RuntimeException(e);
                                        }
                                        context.getSource().sendFeedback(
                                                class_2561.method_43470("Text successfully set to: " + args).method_27692(class_124.field_1060)
                                        );
                                        return 1;
                                    })))
                    .then(literal("color")
                            .then(literal("rainbow")
                                    .executes(context -> {
                                        try {
                                            // Writes lowercase cycle, which isCustomColor matches
                                            // without regard to case, so the rainbow branch is
                                            // used on the next frame.
                                            config.set("ColorMode", "cycle");
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                        context.getSource().sendFeedback(
                                                class_2561.method_43470("Color mode successfully set to: rainbow (cycle)").method_27692(class_124.field_1060)
                                        );
                                        return 1;
                                    }))
                            .then(literal("custom")
                                    .executes(context -> {
                                        try {
                                            // Only switches the mode; render then uses whatever
                                            // CustomColor already holds, or #24b3bf if the key is
                                            // absent.
                                            config.set("ColorMode", "custom");
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                        context.getSource().sendFeedback(
                                                class_2561.method_43470("Color mode set to custom (color unchanged)").method_27692(class_124.field_1060)
                                        );
                                        return 1;
                                    })
                                    .then(argument("HexCode", StringArgumentType.greedyString())
                                            .executes(context -> {
                                                // Stored exactly as typed; render strips # and
                                                // parses base 16, so 24b3bf and #24b3bf both work,
                                                // while text that does not parse makes each frame
                                                // log a render error.
                                                String args = StringArgumentType.getString(context, "HexCode");
                                                try {
                                                    // Two separate set calls, so the file is rewritten
                                                    // twice; if the first write throws, CustomColor
                                                    // keeps its old value.
                                                    config.set("ColorMode","custom");
                                                    config.set("CustomColor", args);
                                                } catch (IOException e) {
                                                    throw new RuntimeException(e);
                                                }
                                                context.getSource().sendFeedback(
                                                        class_2561.method_43470("Custom color set to: " + args).method_27692(class_124.field_1060)
                                                );
                                                return 1;
                                            }))))
                    .then(literal("pos")
                            .then(argument("x", IntegerArgumentType.integer())
                                    .then(argument("y", IntegerArgumentType.integer())
                                            .executes(context -> {
                                                int x = IntegerArgumentType.getInteger(context, "x");
                                                int y = IntegerArgumentType.getInteger(context, "y");
                                                try {
                                                    // Stored as strings because Config keeps every value
                                                    // as a JSON string; render parses them back with
                                                    // Integer.parseInt.
                                                    config.set("X", String.valueOf(x));
                                                    config.set("Y", String.valueOf(y));
                                                } catch (IOException e) {
                                                    throw new RuntimeException(e);
                                                }
                                                context.getSource().sendFeedback(
                                                        class_2561.method_43470("Position set to: " + x + ", " + y).method_27692(class_124.field_1060)
                                                );
                                                return 1;
                                            }))))
                    .then(literal("info")
                            .executes(context -> {
                                // Sends four feedback lines; VERSION is the only value read.
                                context.getSource().sendFeedback(class_2561.method_43470("---TextMod---").method_27695(class_124.field_1060, class_124.field_1067));
                                context.getSource().sendFeedback(class_2561.method_43470("TextMod by exampleauthor").method_27692(class_124.field_1065));
                                context.getSource().sendFeedback(class_2561.method_43470("You are using version " + VERSION).method_27692(class_124.field_1065));
                                context.getSource().sendFeedback(class_2561.method_43470("Please check for new updates/versions here:\nhttps://modrinth.com/mod/textmod").method_27692(class_124.field_1065));
                                return 1;
                            }))
                    .then(literal("help")
                            .executes(context -> {
                                context.getSource().sendFeedback(class_2561.method_43470("---TextMod Commands---").method_27695(class_124.field_1060, class_124.field_1067));
                                // The text block goes out as a single message; its closing
                                // delimiter sits on the last content line, so no trailing newline
                                // is sent.
                                context.getSource().sendFeedback(class_2561.method_43470("""
                                                /textmod text <text> - Changes the text
                                                /textmod color rainbow - Sets color mode to rainbow
                                                /textmod color custom <HEXCODE> - Sets a custom color (hex)
                                                /textmod pos <X> <Y> - Sets the position of the text
                                                /textmod info - Shows info about TextMod
                                                /textmod help - Shows this help message""")
                                        .method_27692(class_124.field_1065));
                                return 1;
                            }))
            );
        });
    }

    /**
     * Reads every setting from config on each call, so a command's change appears on the next
     * frame without a reload.
     */
    private static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        class_327 renderer = client.field_1772;

        try {
            int x = Integer.parseInt(config.getX());
            int y = Integer.parseInt(config.getY());

            // In custom mode the alpha is forced opaque by ORing 0xFF000000: 24b3bf parses to
            // 0x24B3BF and becomes 0xFF24B3BF. Otherwise ColorUtil.getRainbow supplies the color.
            int color = config.isCustomColor()
                    ? (0xFF000000 | Integer.parseInt(config.getCustomColor().replace("#", ""), 16))
                    : ColorUtil.getRainbow(4f, 1, 1);

            context.method_51433(renderer, config.getText(), x, y, color, true);
        } catch (Exception e) {
            // Any failure here, such as non-numeric X, Y or hex text or a null config, is logged
            // on each frame instead of being thrown into the HUD.
            log.print("Render error: " + e.getMessage());
        }
    }

    /**
     * True only for exactly six hex digits with no leading #: 24b3bf passes, while #24b3bf and abc
     * fail.
     */
    private static boolean isValidHex(String hex) {
        return hex.matches("^[0-9A-Fa-f]{6}$");
    }
}
