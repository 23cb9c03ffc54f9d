// Stand-in for Minecraft's MinecraftClient (class_310): the window, the player, the mouse and the current screen.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public final class_746 field_1724 = new class_746();
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729;
    public class_437 currentScreen;
    private final class_1041 window;

    public class_310() {
        window = new class_1041("Minecraft");
        field_1729 = new class_312(window.method_4490());
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    /** Sets the current screen; a new one gets the scaled size and the text renderer, then its init. */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(field_1772, window.method_4486(), window.method_4502());
    }
}
