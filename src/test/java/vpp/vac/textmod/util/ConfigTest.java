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

class ConfigTest {

    @Test
    void absentKeysFallBackAndOnlyCycleInAnyCaseIsRainbow(@TempDir Path dir) throws IOException {
        Path file = Files.writeString(dir.resolve("textmod.json"), "{}");
        Config config = new Config(file);
        assertEquals("Default Text", config.getText());
        assertEquals("#24b3bf", config.getCustomColor());
        assertEquals("Cycle", config.getColorMode());
        assertEquals("4", config.getX());
        assertEquals("4", config.getY());
        assertNull(config.get("text"));
        assertFalse(config.isCustomColor());

        config.set("ColorMode", "CYCLE");
        assertFalse(new Config(file).isCustomColor());
        config.set("ColorMode", "blue");
        assertTrue(new Config(file).isCustomColor());
    }

    @Test
    void refusesAFileThatIsNotAJsonObject(@TempDir Path dir) throws IOException {
        Path file = Files.writeString(dir.resolve("textmod.json"), "[]");
        assertThrows(IllegalArgumentException.class, () -> new Config(file));
    }
}
