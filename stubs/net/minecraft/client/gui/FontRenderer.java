// Stand-in for the Forge 1.8.9 game's FontRenderer: prints each shadowed draw, placed and scaled by GlStateManager.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {
    public void func_175063_a(String text, float x, float y, int color) {
        System.out.printf("[HUD] draw \"%s\" at %s color %08x with shadow%n", text, GlStateManager.place(x, y), color);
    }
}
