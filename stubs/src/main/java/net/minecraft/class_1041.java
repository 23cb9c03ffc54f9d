// Stand-in for Minecraft's Window (class_1041): a real GLFW window, 960x540 at GUI scale 2. Frames are drawn into an image, not into it.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public class class_1041 {
    private static final int WIDTH = 960, HEIGHT = 540, SCALE = 2;
    private final long handle;

    class_1041(String title) {
        GLFWErrorCallback.createPrint(System.err).set();
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: is there an X display?");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, title, 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open a window");
    }

    public int method_4486() { return WIDTH / SCALE; }

    public int method_4502() { return HEIGHT / SCALE; }

    public long method_4490() { return handle; }

    public double method_4495() { return SCALE; }
}
