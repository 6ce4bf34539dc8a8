// Stand-in for the Forge 1.8.9 game's IChatComponent: one chat line.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();
}
