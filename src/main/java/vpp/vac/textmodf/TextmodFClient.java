/*
 * Sets up the client side of the mod. At start it makes sure the settings folder and files exist,
 * loads the text and color, registers a HUD layer drawn before the chat layer, and registers a
 * client command tree under /textmod. The layer callback renderText re-reads the mode, color and
 * text through ConfigHandler on every call. It then draws the text at 5,5, either with
 * ColorUtil.getRainbow or with the parsed hex color. The subcommands that change settings write
 * through ConfigHandler2, while drawing reads only through ConfigHandler.
 */
package vpp.vac.textmodf;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.File;
import java.io.IOException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.zalnenor.util.ConfigHandler;

import vpp.vac.textmod.util.ColorUtil;
import vpp.vac.textmodf.util.ConfigHandler2;

/**
 * Client entry point; the settings it draws live in ConfigHandler's static fields, not in this
 * instance.
 */
@Environment(EnvType.CLIENT)
public class TextmodFClient implements ClientModInitializer {

    /**
     * Namespace for the layer identifier below; it differs from TextmodF.MOD_ID.
     */
    public static final String MODID = "textmod";

    /**
     * Identifier under which renderText is registered as a HUD layer, built from MODID and this
     * path.
     */
    private static final class_2960 EXAMPLE_LAYER = class_2960.method_60655(MODID, "hud-example-layer");

    @Override
    public void onInitializeClient() {



		// Order matters: the folder must exist before the three Create* calls write into it, and
		// the files must exist before ReadFile and ReadFileUni read them. Command registration
		// sits outside this try, so it runs even if this block throws.
		try {
            ConfigHandler.CreateDir();
            ConfigHandler.CreateConfigFile();
            ConfigHandler.CreateConfigFile_color();
            ConfigHandler.CreateConfigFile_color_mode();
            ConfigHandler.ReadFile();
            // Loads the first line of Color.txt into the shared field; renderText overwrites it
            // again on every draw.
            ConfigHandler.Color = ConfigHandler.ReadFileUni(ConfigHandler.homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Color.txt"));

            // attachLayerBefore puts this layer ahead of the chat layer in the HUD's layer order.
            HudLayerRegistrationCallback.EVENT.register(layeredDrawer -> layeredDrawer.attachLayerBefore(
            IdentifiedLayer.CHAT, EXAMPLE_LAYER, TextmodFClient::renderText
            ));
        } catch (IOException e) {
            e.printStackTrace();
        }

        
        // Registers one /textmod tree, and every executes block returns 1 to Brigadier as its
        // result count.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(ClientCommandManager.literal("textmod")
        .then(ClientCommandManager.literal("text")
            .then(ClientCommandManager.argument("text", StringArgumentType.greedyString())
                .executes(context -> {
                    // greedyString takes the rest of the input, spaces included, so /textmod text
                    // hello world stores hello world.
                    String args = StringArgumentType.getString(context, "text");
                    ConfigHandler2.ClearFile();
                    ConfigHandler2.ModifyFile(args);
                    context.getSource().sendFeedback(class_2561.method_43470("Text successfully set to: " + args).method_27692(class_124.field_1060));
                    return 1;
                })))
            .then(ClientCommandManager.literal("color")
                .then(ClientCommandManager.argument("HexCode", StringArgumentType.greedyString())
                        .executes(context -> {
                            // The color is stored as typed; renderText later strips a leading # or
                            // 0x and falls back to 0xFF0000 if parsing fails.
                            String args = StringArgumentType.getString(context, "HexCode");
                            ConfigHandler2.ClearColorFile();
                            // This sets ConfigHandler2.Color in memory, but renderText reads
                            // ConfigHandler.Color, which it reloads from file on each draw.
                            ConfigHandler2.Color = args;
                            ConfigHandler2.ModifyColorFile(args);
                            context.getSource().sendFeedback(class_2561.method_43470("Color successfully set to: " + args).method_27692(class_124.field_1060));
                            return 1;
                        })))
            .then(ClientCommandManager.literal("colormode")
            .then(ClientCommandManager.argument("mode", StringArgumentType.word())
                .suggests((context, builder) -> {
                    builder.suggest("custom");
                    builder.suggest("cycle");
                    return builder.buildFuture();
                })
                .executes(context -> {
                    String mode = StringArgumentType.getString(context, "mode");
                    // Case is ignored here, as in CheckColorMode, so CYCLE is accepted and written
                    // exactly as typed.
                    if (mode.equalsIgnoreCase("custom") || mode.equalsIgnoreCase("cycle")) {
                        ConfigHandler2.ClearColorModeFile();
                        ConfigHandler2.ModifyColorModeFile(mode);
                        context.getSource().sendFeedback(class_2561.method_43470("Color mode successfully set to: " + mode).method_27692(class_124.field_1060));
                    } else {
                        context.getSource().sendFeedback(class_2561.method_43470("Invalid Mode!").method_27692(class_124.field_1061));
                        // An unknown mode is reported, and custom is written in place of the typed
                        // value.
                        ConfigHandler2.ModifyColorModeFile("custom");
                    }
                    return 1;
                })))
            .then(ClientCommandManager.literal("info")
                .executes(context -> {
                    context.getSource().sendFeedback(class_2561.method_43470("---TextMod---").method_27692(class_124.field_1060).method_27692(class_124.field_1067));
                    context.getSource().sendFeedback(class_2561.method_43470("TextMod by examplemaker").method_27692(class_124.field_1065));                    
                    // The version comes from TextmodF, so both entry points report the same value.
                    context.getSource().sendFeedback(class_2561.method_43470("You are using version " + TextmodF.VERSION).method_27692(class_124.field_1065));
                    context.getSource().sendFeedback(class_2561.method_43470("Please check for new updates/versions here: \nhttps://modrinth.com/mod/textmod").method_27692(class_124.field_1065));
                    return 1;
                })) 
            .then(ClientCommandManager.literal("help")
                .executes(context -> {
                    context.getSource().sendFeedback(class_2561.method_43470("---TextMod Commands---").method_27692(class_124.field_1060).method_27692(class_124.field_1067));
                    // One message with embedded newlines lists all subcommands, so it must be
                    // edited by hand when a branch is added above.
                    context.getSource().sendFeedback(class_2561.method_43470("/textmod colormode custom/cycle - Changes the colormode \n/textmod text - Changes the text \n/textmod color - Changes the color of custom mode \n/textmod info - Shows info about Textmod and your current Textmod version").method_27692(class_124.field_1065));
                    return 1;
                }))
        ));
    }

    /**
     * Runs on every HUD draw and re-reads all three settings files each time, so changes to them
     * appear on the next frame.
     */
    private static void renderText(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();


        // Returns before any file is read when either of these client fields is null.
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        // The mode is read first, because it decides below whether the parsed color is used at
        // all.
        int ColorModeSwitchInt = ConfigHandler.CheckColorMode();
        ConfigHandler.Color = ConfigHandler.ReadFileUni(ConfigHandler.homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Color.txt"));
        ConfigHandler.ReadFile();
        // supports the following formats: 
        // #FFFFFF, 0xFFFFFF, FFFFFF
        String hexColorString = ConfigHandler.Color;
        int convertedColor = 0;

        // Example: #00FF00 becomes 00FF00 and parses to 65280. 0XFF00FF keeps its prefix, because
        // the pattern matches only lowercase 0x, so it fails to parse.
        try {
            // Remove the '#' or '0x' prefix if present
            hexColorString = hexColorString.replaceFirst("^(#|0x)", "");

            // Convert the hex string to a decimal integer
            convertedColor = Integer.parseInt(hexColorString, 16);
        } catch (NumberFormatException e) {
            // Any color that cannot be parsed draws in 0xFF0000, including eight digits such as
            // FFFFFFFF, which exceed the int range.
            convertedColor = 0xFF0000;
        }

        // Code 0 draws with ColorUtil.getRainbow, code 1 with the parsed color, and both draw at x
        // 5, y 5.
        switch (ColorModeSwitchInt) {
            case 0: // cycle
                context.method_51433(client.field_1772, ConfigHandler.Text, 5, 5, ColorUtil.getRainbow(4, 1, 1), false);
                break;
            case 1: // custom
                context.method_51433(client.field_1772, ConfigHandler.Text, 5, 5, convertedColor, false);
                break;
            // Reached for code 2, so a stored mode other than cycle or custom leaves the text
            // undrawn.
            default:
                break;
        }
    }
}
