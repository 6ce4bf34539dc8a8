// Stand-in for the Forge 1.8.9 game's GlStateManager: a stack of 2D offset-and-scale transforms.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    private static final Deque<float[]> STACK = new ArrayDeque<>();
    /** Offset x, offset y, scale x, scale y. */
    private static float[] matrix = {0, 0, 1, 1};

    public static void func_179094_E() {
        STACK.push(matrix.clone());
    }

    public static void func_179121_F() {
        matrix = STACK.pop();
    }

    public static void func_179109_b(float x, float y, float z) {
        matrix[0] += matrix[2] * x;
        matrix[1] += matrix[3] * y;
    }

    public static void func_179152_a(float x, float y, float z) {
        matrix[2] *= x;
        matrix[3] *= y;
    }

    /** Where a point lands on screen under the current transform, and at what scale. */
    public static String place(float x, float y) {
        return (matrix[0] + matrix[2] * x) + "," + (matrix[1] + matrix[3] * y) + " scale " + matrix[2];
    }
}
