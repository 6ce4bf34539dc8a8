package vpp.vac.textmod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;

/**
 * Starts a variant on the stand-in game as the README does and types chat lines into it, returning
 * what it printed. The working directory and user.home are target/test-run (pom.xml).
 */
public final class Game {

    /** Starts from fabric.mod.json, or from the entry classes named, with no settings left from a run before. */
    public static String start(String... entryClasses) {
        for (File file : new File(System.getProperty("user.home")).listFiles((dir, name) -> name.startsWith("AppData"))) {
            file.delete();
        }
        File textModDir = new File("TextMod");
        if (textModDir.exists()) {
            for (File file : textModDir.listFiles()) {
                file.delete();
            }
        }
        return capture(() -> Main.start(entryClasses));
    }

    /** Types a chat line; the output ends with the next frame's draws. */
    public static String type(String line) {
        return capture(() -> Main.chat(line));
    }

    public static String frame() {
        return capture(Main::frame);
    }

    /** The last "[HUD] draw" line of the output, or null when nothing was drawn. */
    public static String lastDraw(String output) {
        return output.lines().filter(line -> line.startsWith("[HUD] draw ")).reduce((first, second) -> second).orElse(null);
    }

    private static String capture(Action action) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        PrintStream into = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        System.setOut(into);
        System.setErr(into);
        try {
            action.run();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    private interface Action {
        void run() throws Exception;
    }
}
