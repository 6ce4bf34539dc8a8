// Stand-in for the Forge 1.8.9 game's Gui base class.
package net.minecraft.client.gui;

public class Gui {
}
