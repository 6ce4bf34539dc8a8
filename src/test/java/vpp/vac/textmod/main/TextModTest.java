/*
 * Drives the Forge 1.8.9 TextMod through Game, started once from its @Mod class. Tests type
 * commands under its aliases, then check the [TEXTMOD] chat replies, the values on disk at
 * TextMod.configPath and the last HUD draw. Draws here give float coordinates and a scale of 2.0.
 * The last test writes the file itself between frames, showing that the renderer rereads it each
 * frame.
 */
package vpp.vac.textmod.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vpp.vac.textmod.Game.lastDraw;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vpp.vac.textmod.Game;
import vpp.vac.textmod.util.Config;

/** Forge 1.8.9, started from its @Mod class. */
class TextModTest {
    private static String started;

    /** Starts with the TextMod folder there but no textmod.json, as after a reset. */
    @BeforeAll
    static void start() throws IOException {
        // Game.start deletes the folder's files but leaves the folder, so init finds no
        // textmod.json and has to create it, as the first test checks.
        Files.createDirectories(Path.of("TextMod"));
        started = Game.start("vpp.vac.textmod.main.TextMod");
    }

    /**
     * Reads the file again each call, so it sees what a command just saved.
     */
    private static String stored(String key) throws IOException {
        return new Config(TextMod.configPath).get(key);
    }

    @Test
    void initRegistersTheRendererAndTheCommandUnderEachAlias() {
        assertTrue(Files.exists(TextMod.configPath));
        assertTrue(started.contains("[TEXTMOD] Init start"));
        assertTrue(lastDraw(started).matches("\\[HUD] draw \"Default Text\" at 4.0,4.0 scale 2.0 color ff\\p{XDigit}{6} with shadow"));
        // Every alias must reach the same command; the alias is passed as the assertion message to
        // show which one failed.
        for (String name : List.of("TextMod", "textmod", "tm", "txtmd", "txtm")) {
            assertTrue(Game.type("/" + name + " info").contains("[CHAT] \u00a7aTextMod version 1.4 Made by modauthor"), name);
        }
    }

    @Test
    void textJoinsTheWords() throws IOException {
        String out = Game.type("/tm text Hi there");
        assertTrue(out.contains("[CHAT] [TEXTMOD] \u00a7aSet text to: Hi there"));
        assertEquals("Hi there", stored("text"));
        assertTrue(lastDraw(out).startsWith("[HUD] draw \"Hi there\" "));
        assertTrue(Game.type("/tm text").contains("[CHAT] [TEXTMOD] \u00a7cUsage: /textmod text <your text>"));
    }

    @Test
    void posIsDrawnAtTwiceTheScaleAboutFourFour() throws IOException {
        String out = Game.type("/tm pos 10 20");
        assertTrue(out.contains("[CHAT] [TEXTMOD] \u00a7aSet position X to 10 Y to 20"));
        assertEquals("20", stored("Y"));
        // The stored point is drawn at 4 + 2·(value − 4): X 10 gives 4 + 12 = 16 and Y 20 gives 4
        // + 32 = 36, while the default 4,4 stays at 4.0,4.0.
        assertTrue(lastDraw(out).contains(" at 16.0,36.0 scale 2.0 "));
        assertTrue(Game.type("/tm pos 3").contains("[CHAT] [TEXTMOD] \u00a7cUsage: /textmod pos <x> <y>"));
    }

    @Test
    void colorModes() throws IOException {
        String out = Game.type("/tm color custom #FF8800");
        assertTrue(out.contains("[CHAT] [TEXTMOD] \u00a7aColor mode set to custom, color: #FF8800"));
        // The colour keeps a zero alpha byte, 00ff8800, where the Fabric 1.4 client draws
        // ffff8800.
        assertTrue(lastDraw(out).endsWith(" color 00ff8800 with shadow"));

        assertTrue(Game.type("/tm color rainbow").contains("\u00a7aColor mode set to cycle (rainbow)"));
        // The mode is stored as 'Cycle', capitalised, though the chat reply says cycle.
        assertEquals("Cycle", stored("ColorMode"));

        out = Game.type("/tm color custom");
        // Switching to custom without a colour gives no chat reply, stores the mode and draws the
        // #FF8800 saved earlier.
        assertFalse(out.contains("[CHAT]"));
        assertEquals("custom", stored("ColorMode"));
        assertTrue(lastDraw(out).endsWith(" color 00ff8800 with shadow"));

        String usage = "[CHAT] [TEXTMOD] \u00a7cUsage: /textmod color <rainbow|custom> [hexcolor]";
        assertTrue(Game.type("/tm color blue").contains(usage));
        assertTrue(Game.type("/tm color").contains(usage));
    }

    @Test
    void helpInfoAndErrors() {
        assertTrue(Game.type("/tm help").contains("[CHAT] \u00a7a6. /textmod info"));
        assertTrue(Game.type("/tm info").contains("[CHAT] \u00a7ahttps://modrinth.com/mod/textmod"));
        assertTrue(Game.type("/tm").contains("[CHAT] [TEXTMOD] \u00a7cError: missing arguments. Usage: /textmod <text|pos|color> ..."));
        assertTrue(Game.type("/tm what").contains("[CHAT] [TEXTMOD] \u00a7cUnknown subcommand. Usage: /textmod <text|pos|color> ..."));
    }

    @Test
    void rendererReloadsTheFileEachFrameAndParsesTheColour() throws IOException {
        Files.writeString(TextMod.configPath, "{\"text\":\"From disk\",\"ColorMode\":\"custom\",\"CustomColor\":\"0x00ff00\",\"X\":\"4\",\"Y\":\"4\"}");
        // '0x00ff00' is read as hex despite the prefix, giving 0000ff00.
        assertEquals("[HUD] draw \"From disk\" at 4.0,4.0 scale 2.0 color 0000ff00 with shadow", lastDraw(Game.frame()));
        Files.writeString(TextMod.configPath, "{\"text\":\"From disk\",\"ColorMode\":\"custom\",\"CustomColor\":\"zz\",\"X\":\"4\",\"Y\":\"4\"}");
        // An unparsable colour falls back to red, 00ff0000, instead of skipping the frame.
        assertTrue(lastDraw(Game.frame()).endsWith(" color 00ff0000 with shadow"));
        Files.writeString(TextMod.configPath, "");
        // An empty file keeps the last values read, so 'From disk' is still drawn.
        assertTrue(lastDraw(Game.frame()).startsWith("[HUD] draw \"From disk\" "));
    }
}
