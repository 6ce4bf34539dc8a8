/*
 * Holds the mod's settings as one in-memory JSON object loaded from a file, returns string values
 * with fallbacks for missing keys, and rewrites the whole file on every change. The static
 * createDefaultConfigIfMissing must run first so that the directory and file exist; the
 * constructor then parses that file, and set keeps memory and disk in step.
 */
package vpp.vac.textmod.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import vpp.vac.textmod.TextModClient;

@Environment(EnvType.CLIENT)
public class Config {
    /**
     * Changed only by set, which stores every value as a JSON string that the getters read back
     * with getAsString.
     */
    private JsonObject jsonObject;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path configPath;

    /**
     * A missing file is only logged; the read below then throws an IOException, and a top-level
     * array or primitive throws IllegalArgumentException.
     */
    public Config(Path configPath) throws IOException {
        this.configPath = configPath;
        File file = configPath.toFile();
        if (!file.exists()) {
            TextModClient.log.print("Config not found!");
        }

        try (Reader reader = Files.newBufferedReader(configPath)) {
            JsonElement element = new JsonParser().parse(reader);
            if (!element.isJsonObject()) {
                throw new IllegalArgumentException("Config file must contain a JSON object.");
            }
            this.jsonObject = element.getAsJsonObject();
        }
    }

    /**
     * Updates memory first, then truncates the file and rewrites the full pretty-printed object;
     * synchronized keeps two concurrent calls from interleaving their writes.
     */
    public synchronized void set(String key, String value) throws IOException {
        jsonObject.addProperty(key, value);
        try (FileWriter writer = new FileWriter(configPath.toFile())) {
            gson.toJson(jsonObject, writer);
        }
    }

    public String getText() {
        return jsonObject.has("text") ? jsonObject.get("text").getAsString() : "Default Text";
    }

    /**
     * This fallback carries a leading # while the default file stores 24b3bf; render strips the #
     * either way.
     */
    public String getCustomColor() {
        return jsonObject.has("CustomColor") ? jsonObject.get("CustomColor").getAsString() : "#24b3bf";
    }

    public String getColorMode() {
        // Defaults to Cycle, so a file without ColorMode renders in rainbow mode.
        return jsonObject.has("ColorMode") ? jsonObject.get("ColorMode").getAsString() : "Cycle";
    }

    public String getX() {
        return jsonObject.has("X") ? jsonObject.get("X").getAsString() : "4";
    }

    public String getY() {
        return jsonObject.has("Y") ? jsonObject.get("Y").getAsString() : "4";
    }

    /**
     * Unlike the typed getters, returns null for an absent key.
     */
    public String get(String key) {
        return jsonObject.has(key) ? jsonObject.get(key).getAsString() : null;
    }

    public boolean isCustomColor() {
        // Any mode other than cycle, in any letter case, counts as custom: Cycle and CYCLE give
        // false, while custom or a misspelling gives true.
        if (getColorMode().equalsIgnoreCase("cycle")) {
            return false;
        }
        return true;
    }

    public static Path createDefaultConfigIfMissing() {
        // Get Minecraft run directory
        File mcDir = class_310.method_1551().field_1697;

        // TextMod directory
        File textModDir = new File(mcDir, "TextMod");
        // A false return from mkdirs only skips the log line; the file write below then fails and
        // logs instead.
        if (!textModDir.exists()) {
            boolean created = textModDir.mkdirs();
            if (created) {
                TextModClient.log.print("Created TextMod directory: " + textModDir.getAbsolutePath());
            }
        }

        // Config file
        File configFile = new File(textModDir, "textmod.json");

        // An existing file is left as it is even if keys are missing; the getters' fallbacks cover
        // those keys.
        if (!configFile.exists()) {
            JsonObject defaults = new JsonObject();
            defaults.addProperty("text", "Default Text");
            defaults.addProperty("CustomColor", "24b3bf");
            defaults.addProperty("ColorMode", "Cycle");
            defaults.addProperty("X", "4");
            defaults.addProperty("Y", "4");

            try (FileWriter writer = new FileWriter(configFile)) {
                Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
                prettyGson.toJson(defaults, writer);
                // The log line below may first load TextModClient, which reads this file.
                writer.flush();
                TextModClient.log.print("Created default config at: " + configFile.getAbsolutePath());
            } catch (IOException e) {
                TextModClient.log.print("Failed to create default config: " + e.getMessage());
            }
        }

        // Returned even when writing failed, which leaves the constructor to report the error.
        return configFile.toPath();
    }
}
