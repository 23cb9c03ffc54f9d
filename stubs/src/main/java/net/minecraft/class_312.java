// Stand-in for Minecraft's Mouse (class_312): the cursor's place in window pixels, read from GLFW.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    private final long window;

    class_312(long window) { this.window = window; }

    public double method_1603() { return cursor()[0]; }

    public double method_1604() { return cursor()[1]; }

    private double[] cursor() {
        double[] x = new double[1], y = new double[1];
        GLFW.glfwGetCursorPos(window, x, y);
        return new double[] {x[0], y[0]};
    }
}
