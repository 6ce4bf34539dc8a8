/*
 * Entry point registered with Forge for Minecraft 1.8.9. When the class loads, it resolves the
 * config path and loads the shared config. The init event then registers the overlay renderer on
 * the Forge event bus and adds the client command. If that first load fails, the stack trace is
 * printed and config stays null until a later reload by the renderer succeeds.
 */
package vpp.vac.textmod.main;

import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import vpp.vac.textmod.command.TextModCommand;
import vpp.vac.textmod.render.Renderer;
import vpp.vac.textmod.util.Config;
import vpp.vac.textmod.util.Logger;

@Mod(modid = TextMod.MODID, version = TextMod.VERSION, acceptedMinecraftVersions = "[1.8.9]")
public class TextMod
{
    public static final String MODID = "textmod";
    public static final String VERSION = "1.4";
    public static final String PREFIX = "[TEXTMOD]";
    public static final Logger log = new Logger(PREFIX);
    public static File mcDir = Minecraft.func_71410_x().field_71412_D;
    /**
     * Must stay above the static block, since static initializers run in textual order and the
     * block reads this path.
     */
    public static Path configPath = Config.createDefaultConfigIfMissing();
    public static Config config;

    static {
        try {
            config = new Config(configPath);
        } catch (IOException | JsonParseException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        log.print("Init start");

        // vytvoření rendereru a registrace event baru
        MinecraftForge.EVENT_BUS.register(new Renderer());
        ClientCommandHandler.instance.func_71560_a(new TextModCommand());
    }
}
