/*
 * Keeps a mod's display text, color and color mode as one-line text files in a TextMod folder
 * under the user's home directory, each path rebuilt on every call from homeDir. CreateDir has to
 * run before the create methods, because FileWriter cannot create a missing folder. The create
 * methods write defaults only when a file is absent, so values a user has saved survive restarts.
 * ReadFile fills Text. CheckColorMode needs ColorMode to be assigned first, for example from
 * ReadFileUni, or it throws. I/O errors are printed and swallowed rather than passed to callers.
 */
package vpp.vac.textmodf.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ConfigHandler2 {
    /**
     * Holds the last line read by ReadFile. Color and ColorMode are never assigned in this class,
     * so callers must set them.
     */
    public static String Text;
    public static String Color;
    public static String ColorMode;

    private static String prefix1 = "[TextMod]: ";
    private static String prefix2 = "[ConfigHandler]: ";
    private static String prefix3 = "[TextMod] ";

    /**
     * Every path is built from this value at call time, so changing it moves where all later reads
     * and writes go.
     */
    public static String homeDir = System.getProperty("user.home");
    private static String UniReaderTempLine;



    public static void CreateDir() throws IOException {
        // The part after File.separator is fixed with backslashes, matching the Windows layout.
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod";
        File Config = new File(filePath);
        if (!Config.exists()) {
            // mkdir creates only the last folder. If the .minecraft folder is missing it returns
            // false and nothing is printed.
            if (Config.mkdir()) {
                System.out.println(prefix3 + prefix2 + "Sucesfully created directory");
            }
        }
        else {
            System.out.println(prefix3 + prefix2 + "Directory already exists, skipping process...");
        }
    }

    public static void CreateConfigFile() throws IOException {
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\Text.txt";

        try {

            File file = new File(filePath);
            // Writing only when the file is missing keeps text the user has saved. The message is
            // printed before writing, so it appears even if the write then fails.
            if (!file.exists()) {
                BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
                System.out.println(prefix3 + prefix2 + "Default Config File created sucesfully");
                writer.write("Default text");
                writer.close();
            }
            else {
                System.out.println(prefix3 + prefix2 + "File already exists, skipping process...");
            }
        } catch (IOException e) {
            System.out.println("An error occurred while creating the file.");
            e.printStackTrace();
        }
    }

    public static void ReadFile() {
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\Text.txt";

        try {
            FileReader fileReader = new FileReader(filePath);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line;

            // Only the last line is kept: a file holding "Hello" then "World" leaves Text as
            // "World". An empty file leaves Text unchanged.
            while ((line = bufferedReader.readLine()) != null) {
                Text = line;
            }

            bufferedReader.close();
        } catch (IOException e) {
            // On failure Text keeps whatever it held before.
            e.printStackTrace();
        }
    }

    public static void ClearFile() {
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\Text.txt";

        try {
            // Passing false truncates the file, so this leaves it empty, the same as
            // ModifyFile(""). A following ReadFile then leaves Text unchanged.
            FileWriter fileWriter = new FileWriter(filePath, false);
            fileWriter.write("");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void ModifyFile(String textToWrite) {

        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\Text.txt";

        try {
            // Overwrites the whole file and adds no newline. Text containing a line break would be
            // read back only up to that break by ReadFileUni.
            FileWriter fileWriter = new FileWriter(filePath, false);
            fileWriter.write(textToWrite);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void CreateConfigFile_color() throws IOException {
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\Color.txt";

        try {

            File file = new File(filePath);
            if (!file.exists()) {
                BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
                System.out.println(prefix3 + prefix2 + "Color Config File created sucesfully");
                writer.write("FFFFFF"); //Default color, of course white :)
                writer.close();
            }
            else {
                System.out.println(prefix3 + prefix2 + "File already exists, skipping process...");
            }
        } catch (IOException e) {
            System.out.println("An error occurred while creating the file.");
            e.printStackTrace();
        }
    }

    public static void CreateConfigFile_color_mode() throws IOException {
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\ColorMode.txt";

        try {

            File file = new File(filePath);
            if (!file.exists()) {
                BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
                System.out.println(prefix3 + prefix2 + "ColorMode Config File created sucesfully");
                writer.write("cycle"); //Default mode
                writer.close();
            }
            else {
                System.out.println(prefix3 + prefix2 + "File already exists, skipping process...");
            }
        } catch (IOException e) {
            System.out.println("An error occurred while creating the file.");
            e.printStackTrace();
        }
    }

    /**
     * Returns the first line, unlike ReadFile, which keeps the last. It accepts any path, so one
     * method serves the color and mode files.
     */
    public static String ReadFileUni(String PathToFile) {

        try {
            FileReader fileReader = new FileReader(PathToFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            // On an empty file readLine returns null, so null is returned. If the read throws, null
            // is returned too, not the line of an earlier call, since the field is shared.
            UniReaderTempLine = bufferedReader.readLine();

            bufferedReader.close();
        } catch (IOException e) {
            UniReaderTempLine = null;
            e.printStackTrace();
        }

        return UniReaderTempLine;
    }

    //Return possibilities:
    //0 = Cycle
    //1 = Solid color
    //2 = ERROR!

    public static int CheckColorMode() {
        // Matching ignores case, so "Cycle" or "CYCLE" give 0, and the default "cycle" from
        // CreateConfigFile_color_mode gives 0 on a fresh setup. Only "custom" gives 1. Any other
        // text, such as "solid" or an empty line, gives 2. A null ColorMode throws
        // NullPointerException here.
        if (ColorMode.equalsIgnoreCase("cycle")) {
            return 0;
        }
        else {
            if (ColorMode.equalsIgnoreCase("custom")) {
                return 1;
            }
            else {
                return 2;
            }
        }
    }

    public static void ClearColorModeFile() {
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\ColorMode.txt";

        try {
            // Leaves ColorMode.txt empty, so ReadFileUni returns null for it until
            // ModifyColorModeFile writes again.
            FileWriter fileWriter = new FileWriter(filePath, false);
            fileWriter.write("");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void ModifyColorModeFile(String textToWrite) {

        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\ColorMode.txt";

        try {
            // Replaces the whole file. Values other than "cycle" or "custom" are stored as given
            // but make CheckColorMode return 2.
            FileWriter fileWriter = new FileWriter(filePath, false);
            fileWriter.write(textToWrite);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void ModifyColorFile(String textToWrite) {

        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\Color.txt";

        try {
            // Replaces the whole file with the given text. No format is checked here, so the
            // stored color is whatever the caller passes.
            FileWriter fileWriter = new FileWriter(filePath, false);
            fileWriter.write(textToWrite);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void ClearColorFile() {
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\Color.txt";

        try {
            FileWriter fileWriter = new FileWriter(filePath, false);
            // Empties Color.txt; the default is not restored unless the file is deleted and
            // CreateConfigFile_color runs again.
            fileWriter.write("");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void CreateAndWriteFirstLaunchFile() {
        // The file's existence is what marks a prior launch. Its content, "1", is written once and
        // never read in this class.
        String filePath = homeDir + File.separator + "AppData\\Roaming\\.minecraft\\TextMod\\flaunch";

        File file = new File(filePath);


        try {

            // Created only when absent, so later launches keep the original file. Like the other
            // writers, this relies on CreateDir having made the folder, or the write fails and is
            // printed.
            if(!file.exists()) {
                System.out.println("Created file");
                FileWriter fileWriter = new FileWriter(filePath, false);
                fileWriter.write("1");
                fileWriter.close();
            }
            else {
                System.out.println("File already exists, Skipping...");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
