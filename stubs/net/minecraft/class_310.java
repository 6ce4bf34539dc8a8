// Stand-in for the game's client (intermediary class_310): the one instance, its game dir (the working
// directory), text renderer, and player and world, which the host sets once it joins a world.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final File field_1697 = new File(System.getProperty("user.dir"));
    public final class_327 field_1772 = new class_327();
    public Object field_1724;
    public Object field_1687;

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
