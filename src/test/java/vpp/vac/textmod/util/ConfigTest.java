/*
 * Checks Config, the JSON settings store that both textmod variants use. Getters fall back to
 * defaults for absent keys while get gives null, ColorMode decides isCustomColor, and a file that
 * is not a JSON object is refused. The last test starts all three entry classes on an empty
 * textmod.json.
 */
package vpp.vac.textmod.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;

import vpp.vac.textmod.Game;

class ConfigTest {

    @Test
    void absentKeysFallBackAndOnlyCycleInAnyCaseIsRainbow(@TempDir Path dir) throws IOException {
        Path file = Files.writeString(dir.resolve("textmod.json"), "{}");
        Config config = new Config(file);
        assertEquals("Default Text", config.getText());
        // This default has a '#', unlike the '24b3bf' that the Fabric client writes as its
        // default.
        assertEquals("#24b3bf", config.getCustomColor());
        assertEquals("Cycle", config.getColorMode());
        assertEquals("4", config.getX());
        assertEquals("4", config.getY());
        assertNull(config.get("text"));
        assertFalse(config.isCustomColor());

        config.set("ColorMode", "CYCLE");
        // Each check opens a new Config on the file, so set must have saved the value to disk.
        assertFalse(new Config(file).isCustomColor());
        config.set("ColorMode", "blue");
        assertTrue(new Config(file).isCustomColor());
    }

    @Test
    void refusesAFileThatIsNotAJsonObject(@TempDir Path dir) throws IOException {
        Path file = Files.writeString(dir.resolve("textmod.json"), "[]");
        // '[]' is valid JSON but an array, not an object.
        assertThrows(IllegalArgumentException.class, () -> new Config(file));
    }

    /** Both textmod.json variants start on an empty file; Forge draws once the file holds an object. */
    @Test
    void anEmptyFileAtStartIsNoCrash() throws Exception {
        Files.createDirectories(Path.of("TextMod"));
        Files.writeString(Path.of("TextMod", "textmod.json"), "");
        // Main.start is called directly, as Game.start would delete the empty textmod.json just
        // written.
        Main.start("vpp.vac.textmod.TextMod", "vpp.vac.textmod.TextModClient", "vpp.vac.textmod.main.TextMod");
        assertNull(Game.lastDraw(Game.frame()));
        Files.writeString(Path.of("TextMod", "textmod.json"), "{\"text\":\"Back\"}");
        assertTrue(Game.lastDraw(Game.frame()).startsWith("[HUD] draw \"Back\" at 4.0,4.0 scale 2.0 "));
    }
}
