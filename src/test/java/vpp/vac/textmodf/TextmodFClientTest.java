/*
 * Drives the Fabric textmodf variant, which keeps its settings in three text files, Text.txt,
 * Color.txt and ColorMode.txt, under ConfigHandler.homeDir. The game starts once from both entry
 * classes. Tests type /textmod commands, read the files back and check the last HUD layer draw,
 * which here is at 5,5 and without shadow. The last test edits the files and the client between
 * frames.
 */
package vpp.vac.textmodf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vpp.vac.textmod.Game.lastDraw;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.zalnenor.util.ConfigHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vpp.vac.textmod.Game;

/** Fabric textmodf, started from its two entry classes. */
class TextmodFClientTest {
    private static String started;
    private static List<String> defaults;

    @BeforeAll
    static void start() throws IOException {
        started = Game.start("vpp.vac.textmodf.TextmodF", "vpp.vac.textmodf.TextmodFClient");
        // Read right after start, before any command rewrites the files.
        defaults = List.of(stored("Text.txt"), stored("Color.txt"), stored("ColorMode.txt"));
    }

    private static Path file(String name) {
        // Built the same way as in ConfigHandlerTest, from ConfigHandler.homeDir as start left it.
        return Path.of(ConfigHandler.homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\" + name);
    }

    private static String stored(String name) throws IOException {
        return Files.readString(file(name));
    }

    @Test
    void startWritesDefaultFilesAttachesTheLayerAndDrawsIt() {
        assertTrue(started.contains("INFO textmodf - Hello Fabric world!"));
        // The defaults differ in form from the JSON variant: 'Default text' with a small t, FFFFFF
        // with no '#', and lower-case cycle.
        assertEquals(List.of("Default text", "FFFFFF", "cycle"), defaults);
        assertTrue(started.contains("[HUD] layer textmod:hud-example-layer before minecraft:chat"));
        assertTrue(lastDraw(started).matches("\\[HUD] draw \"Default text\" at 5,5 color ff\\p{XDigit}{6} without shadow"));
    }

    @Test
    void textWritesTheTextFile() throws IOException {
        String out = Game.type("/textmod text Hello there");
        assertTrue(out.contains("[CHAT] \u00a7aText successfully set to: Hello there"));
        assertEquals("Hello there", stored("Text.txt"));
        assertTrue(lastDraw(out).startsWith("[HUD] draw \"Hello there\" at 5,5 "));
    }

    @Test
    void colorWritesTheColorFile() throws IOException {
        // Custom mode is set first so that the new colour is the one drawn.
        Game.type("/textmod colormode custom");
        String out = Game.type("/textmod color #00ff00");
        assertTrue(out.contains("[CHAT] \u00a7aColor successfully set to: #00ff00"));
        assertEquals("#00ff00", stored("Color.txt"));
        assertTrue(lastDraw(out).endsWith(" color 0000ff00 without shadow"));
    }

    @Test
    void colormodeSuggestsAndStoresTheModeOrCustom() throws IOException {
        // The tab-ended line is expected to list the two completions, custom and cycle.
        assertTrue(Game.type("/textmod colormode \t").contains("[SUGGEST] custom cycle"));
        assertTrue(Game.type("/textmod colormode CYCLE").contains("[CHAT] \u00a7aColor mode successfully set to: CYCLE"));
        // The mode is saved as typed, with its upper case kept.
        assertEquals("CYCLE", stored("ColorMode.txt"));
        assertTrue(Game.type("/textmod colormode blue").contains("[CHAT] \u00a7cInvalid Mode!"));
        // An unknown mode leaves 'custom' in the file, replacing the CYCLE saved just before.
        assertEquals("custom", stored("ColorMode.txt"));
    }

    @Test
    void infoAndHelp() {
        assertTrue(Game.type("/textmod info").contains("[CHAT] \u00a76You are using version 1.3.1-1.21.5-full1"));
        assertTrue(Game.type("/textmod help").contains("/textmod colormode custom/cycle - Changes the colormode"));
    }

    @Test
    void layerRereadsTheFilesAndDrawsOnlyInAWorldAndAKnownMode() throws IOException {
        Files.writeString(file("ColorMode.txt"), "custom");
        Files.writeString(file("Color.txt"), "0x0000ff");
        // '0x0000ff' parses as hex, giving 000000ff.
        assertTrue(lastDraw(Game.frame()).endsWith(" color 000000ff without shadow"));
        Files.writeString(file("Color.txt"), "zz");
        // An unparsable colour falls back to red, 00ff0000.
        assertTrue(lastDraw(Game.frame()).endsWith(" color 00ff0000 without shadow"));

        class_310 client = class_310.method_1551();
        client.field_1724 = null;
        // With client.field_1724 null, no layer draw is made.
        assertNull(lastDraw(Game.frame()));
        // Any non-null object makes later frames draw again.
        client.field_1724 = new Object();

        Files.writeString(file("ColorMode.txt"), "other");
        // A mode outside the two known ones, custom and cycle, draws nothing.
        assertNull(lastDraw(Game.frame()));
    }
}
