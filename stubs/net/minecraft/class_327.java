// Stand-in for the game's text renderer (intermediary class_327): handed to the draw calls.
package net.minecraft;

public class class_327 {
}
