// Stand-in for the game's render tick counter (intermediary class_9779): handed to each HUD draw.
package net.minecraft;

public class class_9779 {
}
