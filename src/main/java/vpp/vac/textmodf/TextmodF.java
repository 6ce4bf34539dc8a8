package vpp.vac.textmodf;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point that only logs a line. Its MOD_ID "textmodf" differs from the client's MODID
 * "textmod".
 */
public class TextmodF implements ModInitializer {
    public static final String MOD_ID = "textmodf";
    /**
     * Shown to players by /textmod info.
     */
    public static final String VERSION = "1.3.1-1.21.5-full1";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

        LOGGER.info("Hello Fabric world!");
    }
}
