// Stand-in for the game's draw context (intermediary class_332): prints each text draw as one line.
package net.minecraft;

public class class_332 {
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("[HUD] draw \"%s\" at %d,%d color %08x %s%n", text, x, y, color, shadow ? "with shadow" : "without shadow");
    }
}
