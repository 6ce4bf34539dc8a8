/*
 * Runs the static ConfigHandler with homeDir pointed at a fresh JUnit temporary folder for each
 * test. It checks which line of Text.txt each reader returns, how ColorMode.txt maps to a mode
 * number, and that the Create calls leave an existing file unchanged.
 */
package net.zalnenor.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigHandlerTest {

    @BeforeEach
    void useTempHome(@TempDir Path home) {
        ConfigHandler.homeDir = home.toString();
    }

    private static Path file(String name) {
        // The tail uses backslashes, so where '/' is the separator the whole tail is one file name
        // directly inside homeDir and needs no folders.
        return Path.of(ConfigHandler.homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\" + name);
    }

    @Test
    void readFileKeepsTheLastLineAndReadFileUniTheFirst() throws IOException {
        Files.writeString(file("Text.txt"), "one\ntwo\nthree");
        ConfigHandler.ReadFile();
        assertEquals("three", ConfigHandler.Text);
        assertEquals("one", ConfigHandler.ReadFileUni(file("Text.txt").toString()));
    }

    @Test
    void checkColorModeMapsTheModeFile() throws IOException {
        // Map.of has no fixed iteration order, which does not matter here since each pass rewrites
        // the file before reading it.
        for (Map.Entry<String, Integer> mode : Map.of("CYCLE", 0, "Custom", 1, "blue", 2, "", 0).entrySet()) {
            Files.writeString(file("ColorMode.txt"), mode.getKey());
            assertEquals(mode.getValue(), ConfigHandler.CheckColorMode(), mode.getKey());
        }
    }

    @Test
    void createCallsKeepAFileThatExists() throws IOException {
        ConfigHandler.CreateDir();
        List<String> names = List.of("Text.txt", "Color.txt", "ColorMode.txt");
        for (String name : names) {
            Files.writeString(file(name), "mine");
        }
        // The files already hold 'mine', so the check below fails if any Create call overwrites
        // one.
        ConfigHandler.CreateConfigFile();
        ConfigHandler.CreateConfigFile_color();
        ConfigHandler.CreateConfigFile_color_mode();
        for (String name : names) {
            assertEquals("mine", Files.readString(file(name)), name);
        }
    }
}
