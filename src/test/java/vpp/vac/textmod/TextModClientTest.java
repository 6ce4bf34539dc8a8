/*
 * Drives the Fabric 1.4 client through Game, started once for the whole class. Each test types
 * /textmod commands and checks the chat reply, the value on disk at TextModClient.configPath and
 * the last HUD draw. The game and the file are shared by every test in whatever order they run, so
 * tests that need a draw first type '/textmod color rainbow'.
 */
package vpp.vac.textmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vpp.vac.textmod.Game.lastDraw;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vpp.vac.textmod.util.Config;

/** Fabric 1.4-fabric, started from fabric.mod.json. */
class TextModClientTest {
    private static String started;
    private static String defaults;

    @BeforeAll
    static void start() throws IOException {
        started = Game.start();
        // Read here, before any test runs a command, so it holds the defaults that start wrote.
        defaults = Files.readString(TextModClient.configPath);
    }

    /**
     * A new Config each call reads the file again, so the value is the one the command saved.
     */
    private static String stored(String key) throws IOException {
        return new Config(TextModClient.configPath).get(key);
    }

    @Test
    void startWritesDefaultsAttachesTheElementAndDrawsIt() {
        assertTrue(started.contains("INFO textmod - Hello Fabric world!"));
        // Compared as parsed JSON so key order and spacing don't matter; the default colour has no
        // '#', and X and Y are strings.
        assertEquals(JsonParser.parseString("{\"text\":\"Default Text\",\"CustomColor\":\"24b3bf\",\"ColorMode\":\"Cycle\",\"X\":\"4\",\"Y\":\"4\"}"),
                JsonParser.parseString(defaults));
        assertTrue(started.contains("[HUD] element textmod:before_chat before minecraft:chat"));
        // The rainbow colour changes over time, so only its form is checked: alpha ff, then any
        // six hex digits.
        assertTrue(lastDraw(started).matches("\\[HUD] draw \"Default Text\" at 4,4 color ff\\p{XDigit}{6} with shadow"));
    }

    @Test
    void textStoresTheWholeRestOfTheLine() throws IOException {
        Game.type("/textmod color rainbow");
        // All three words after 'text' go into the value, not just the first.
        String out = Game.type("/textmod text Hello big world");
        assertTrue(out.contains("[CHAT] \u00a7aText successfully set to: Hello big world"));
        assertEquals("Hello big world", stored("text"));
        assertTrue(lastDraw(out).startsWith("[HUD] draw \"Hello big world\" "));
    }

    @Test
    void rainbowColourMovesWithTime() throws IOException, InterruptedException {
        String out = Game.type("/textmod color rainbow");
        assertTrue(out.contains("[CHAT] \u00a7aColor mode successfully set to: rainbow (cycle)"));
        assertEquals("cycle", stored("ColorMode"));
        String first = lastDraw(out);
        // A second's pause lets the time-based hue move, so the next frame's draw is expected to
        // differ.
        Thread.sleep(1000);
        String second = lastDraw(Game.frame());
        assertTrue(first.matches(".* color ff\\p{XDigit}{6} with shadow"));
        assertNotEquals(first, second);
    }

    @Test
    void customColourDrawsOpaqueAndAnUnparsableOneSkipsTheFrame() throws IOException {
        String out = Game.type("/textmod color custom #ff8800");
        assertTrue(out.contains("[CHAT] \u00a7aCustom color set to: #ff8800"));
        assertEquals("#ff8800", stored("CustomColor"));
        // ff8800 is drawn as ffff8800, with an alpha of ff put in front.
        assertTrue(lastDraw(out).endsWith(" color ffff8800 with shadow"));

        Game.type("/textmod color rainbow");
        // With no colour given, the mode changes and the last stored colour, ff8800, stays in use.
        out = Game.type("/textmod color custom");
        assertTrue(out.contains("[CHAT] \u00a7aColor mode set to custom (color unchanged)"));
        assertTrue(lastDraw(out).endsWith(" color ffff8800 with shadow"));

        out = Game.type("/textmod color custom zz");
        assertTrue(out.contains("[Textmod] Render error: "));
        // This leaves 'zz' stored in custom mode, which is why other tests set rainbow before they
        // check a draw.
        assertNull(lastDraw(out));
    }

    @Test
    void posTakesIntegersOnly() throws IOException {
        Game.type("/textmod color rainbow");
        String out = Game.type("/textmod pos 10 20");
        assertTrue(out.contains("[CHAT] \u00a7aPosition set to: 10, 20"));
        assertEquals("10", stored("X"));
        assertTrue(lastDraw(out).contains(" at 10,20 "));

        out = Game.type("/textmod pos a 20");
        // 'a' fails the integer argument, and the position from the line before is still drawn.
        assertTrue(out.contains("[CHAT] \u00a7cInvalid integer 'a'"));
        assertTrue(lastDraw(out).contains(" at 10,20 "));
    }

    @Test
    void infoAndHelp() {
        assertTrue(Game.type("/textmod info").contains("[CHAT] \u00a76You are using version 1.4-fabric"));
        assertTrue(Game.type("/textmod help").contains("/textmod pos <X> <Y> - Sets the position of the text"));
    }
}
