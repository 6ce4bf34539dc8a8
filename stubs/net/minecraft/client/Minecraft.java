// Stand-in for the Forge 1.8.9 game client: the one instance, its game dir (the working directory) and font renderer.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.FontRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final File field_71412_D = new File(System.getProperty("user.dir"));
    public final FontRenderer field_71466_p = new FontRenderer();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
