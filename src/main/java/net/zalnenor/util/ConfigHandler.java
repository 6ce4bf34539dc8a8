/*
 * Keeps the mod's settings as small text files in a TextMod folder under the user's home directory
 * and copies their contents into static fields. CreateDir has to run before the Create* methods,
 * because they write into that folder. Each Create* method writes a default only when its file is
 * missing, so existing settings survive restarts. ReadFile, ReadFileUni and CheckColorMode fill
 * Text, Color and ColorMode for other code to read, while the Modify* and Clear* methods overwrite
 * a whole file. I/O errors inside the methods are printed, not passed to the caller.
 */
package net.zalnenor.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * All state is static, so every caller shares one copy of Text, Color and ColorMode, and the
 * annotation marks the class as client-side only.
 */
@Environment(EnvType.CLIENT)
public class ConfigHandler {
    /**
     * Holds the last line of Text.txt as set by ReadFile, and stays null until ReadFile succeeds
     * on a file with at least one line.
     */
    public static String Text;
    /**
     * Holds the first line of Color.txt as a hex string; no method here assigns it, and callers
     * set it from ReadFileUni.
     */
    public static String Color;
    /**
     * Holds the raw first line of ColorMode.txt, refreshed by each CheckColorMode call, and is
     * null when that file is empty.
     */
    public static String ColorMode;
    private static String prefix1 = "[TextMod]: ";
    private static String prefix2 = "[ConfigHandler]: ";
    private static String prefix3 = "[TextMod] ";
    /**
     * Every file path in this class is this directory plus File.separator plus a fixed relative
     * path.
     */
    public  static String homeDir = System.getProperty("user.home");

    /**
     * Holds the line most recently read by ReadFileUni, which returns this field.
     */
    private static String UniReaderTempLine;


    /**
     * mkdir creates only the final TextMod folder, so its parent folders must already exist; when
     * mkdir returns false nothing is printed. Any existing path with that name, even a plain file,
     * counts as done.
     */
    public static void CreateDir() throws IOException {
        String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod");
        // Create a File object with the given path
        File Config = new File(filePath);
        // Create the directory if it doesn't exist

        if (!Config.exists()) {
            if (Config.mkdir()) {
                System.out.println(prefix3 + prefix2 + "Sucesfully created directory");

            }
        } else {
            System.out.println(prefix3 + prefix2 + "Directory already exists, skipping process...");

        }
    }



    /**
     * Writes the seed text only when Text.txt is missing, so later calls keep the user's text;
     * without the folder from CreateDir, FileWriter throws and the catch below prints the error.
     */
    public static void CreateConfigFile() throws IOException {
        String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Text.txt");
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // Opening the FileWriter is the step that creates the empty file, before the
                // default is written into it.
                BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
                System.out.println(prefix3 + prefix2 + "Default Config File created sucesfully");
                writer.write("Default text");
                writer.close();
            } else {
                System.out.println(prefix3 + prefix2 + "File already exists, skipping process...");

            }
        } catch (IOException e) {
            System.out.println("An error occurred while creating the file.");
            e.printStackTrace();
        }
    }


    /**
     * Reads every line and keeps the last, so a file holding the lines a and b sets Text to b; an
     * empty file leaves Text as it was, and so does a missing file, whose FileNotFoundException is
     * an IOException caught below.
     */
    public static void ReadFile() {
        String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Text.txt");
        try {
            FileReader fileReader = new FileReader(filePath);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            String line;
            // Read lines until there are no more lines to read
            while ((line = bufferedReader.readLine()) != null) {
                // Keep the last line read as the text
                Text = line;
            }
            // Close the BufferedReader and FileReader
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Truncates Text.txt to zero length, creating it if absent; the Text field keeps its old value
     * until the next ReadFile.
     */
    public static void ClearFile() {
        String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Text.txt");
        try {
            // Use false to overwrite the existing file
            FileWriter fileWriter = new FileWriter(filePath, false);
            // Write an empty string to clear the file
            fileWriter.write("");
            // Close the FileWriter
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

        /**
         * Replaces the whole content of Text.txt with textToWrite, since the false flag opens the
         * file in overwrite mode rather than append mode.
         */
        public static void ModifyFile(String textToWrite){
        String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Text.txt");
            try {
                // Use false to overwrite the existing file
                FileWriter fileWriter = new FileWriter(filePath, false);
                // Write the specified text to the file
                fileWriter.write(textToWrite);
                // Close the FileWriter
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    /**
     * Seeds Color.txt with FFFFFF when it is absent; the renderer strips any prefix and parses it
     * in base 16, giving 16777215.
     */
    public static void CreateConfigFile_color() throws IOException {
        String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Color.txt");
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
                System.out.println(prefix3 + prefix2 + "Color Config File created sucesfully");
                writer.write("FFFFFF");
                writer.close();
            } else {
                System.out.println(prefix3 + prefix2 + "File already exists, skipping process...");

            }
        } catch (IOException e) {
            System.out.println("An error occurred while creating the file.");
            e.printStackTrace();
        }
    }

    /**
     * Seeds ColorMode.txt with cycle when it is absent, which CheckColorMode maps to code 0.
     */
    public static void CreateConfigFile_color_mode() throws IOException {
        String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\ColorMode.txt");
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
                System.out.println(prefix3 + prefix2 + "ColorMode Config File created sucesfully");
                writer.write("cycle");
                writer.close();
            } else {
                System.out.println(prefix3 + prefix2 + "File already exists, skipping process...");

            }
        } catch (IOException e) {
            System.out.println("An error occurred while creating the file.");
            e.printStackTrace();
        }
    }



    /**
     * Returns only the first line of the given file, or null when the file is empty, passing the
     * value through UniReaderTempLine.
     */
    public static String ReadFileUni(String PathToFile) {
        try {
            FileReader fileReader = new FileReader(PathToFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            UniReaderTempLine = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return UniReaderTempLine;

    }

/**
 * Re-reads ColorMode.txt on each call and maps it to a code, ignoring case: null or cycle gives 0,
 * custom gives 1, anything else gives 2. For example, Custom gives 1, but custom with a trailing
 * space gives 2, since nothing is trimmed.
 */
public static int CheckColorMode() {
    ColorMode = ReadFileUni(homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\ColorMode.txt");
    if (ColorMode == null) {
        System.err.println("[TextMod][ConfigHandler] ColorMode is null, defaulting to 'cycle'");
        return 0; // Default case
    }
    if (ColorMode.equalsIgnoreCase("cycle")) {
        return 0;
    } else if (ColorMode.equalsIgnoreCase("custom")) {
        return 1;
    } else {
        // ColorMode is neither "cycle" nor "custom"
        return 2;
    }
}
    
/**
 * Empties ColorMode.txt; until something is written again, ReadFileUni returns null for it and
 * CheckColorMode falls back to code 0.
 */
public static void ClearColorModeFile() {
    String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\ColorMode.txt");
    try {
        // Use false to overwrite the existing file
        FileWriter fileWriter = new FileWriter(filePath, false);
        // Write an empty string to clear the file
        fileWriter.write("");
        // Close the FileWriter
        fileWriter.close();
    } catch (IOException e) {
        e.printStackTrace();
    }

}

/**
 * Overwrites ColorMode.txt with textToWrite as given, without checking it; any value other than
 * cycle or custom makes CheckColorMode return 2.
 */
public static void ModifyColorModeFile(String textToWrite){
String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\ColorMode.txt");
    try {
        // Use false to overwrite the existing file
        FileWriter fileWriter = new FileWriter(filePath, false);
        // Write the specified text to the file
        fileWriter.write(textToWrite);
        // Close the FileWriter
        fileWriter.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Overwrites Color.txt with the string as given; it is checked only later, when the renderer
 * parses it and falls back to 0xFF0000 on failure.
 */
public static void ModifyColorFile(String textToWrite) {
    String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Color.txt");
    try {
        // Use false to overwrite the existing file
        FileWriter fileWriter = new FileWriter(filePath, false);
        // Write the specified text to the file
        fileWriter.write(textToWrite);
        // Close the FileWriter
        fileWriter.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Empties Color.txt, after which ReadFileUni returns null for that file.
 */
public static void ClearColorFile() {
    String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\Color.txt");
    try {
        // Use false to overwrite the existing file
        FileWriter fileWriter = new FileWriter(filePath, false);
        // Write an empty string to clear the file
        fileWriter.write("");
        // Close the FileWriter
        fileWriter.close();
    } catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Writes the marker file flaunch holding 1 only when it is absent, so after one call the file
 * stays as it is; no method in this class reads it back.
 */
public static void CreateAndWriteFirstLaunchFile() {
    String filePath = homeDir + File.separator + ("AppData\\Roaming\\.minecraft\\TextMod\\flaunch");
    File file = new File(filePath);
    try {
        if (!file.exists()) {
            System.out.println("Created file");
            FileWriter fileWriter = new FileWriter(filePath, false);
            fileWriter.write("1");
            fileWriter.close();
        } else {
            System.out.println("File already exists, Skipping...");
        }
        } catch (IOException e) {
            e.printStackTrace(); // Handle the exception
        }   
    }
}
