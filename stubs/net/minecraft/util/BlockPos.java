// Stand-in for the Forge 1.8.9 game's BlockPos, handed to tab completion.
package net.minecraft.util;

public class BlockPos {
}
