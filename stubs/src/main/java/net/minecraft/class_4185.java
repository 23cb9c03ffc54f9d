// Stand-in for Minecraft's ButtonWidget (class_4185): a box with its label centred.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public boolean field_22764 = true;
    private final int x, y, width, height;
    private final Consumer<class_4185> onPress;
    private class_2561 message;

    private class_4185(class_7840 builder) {
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
        onPress = builder.onPress;
        message = builder.message;
    }

    public static class_7840 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25355(class_2561 message) { this.message = message; }

    public class_2561 getMessage() { return message; }

    /**
     * Only the bounds are checked here; Minecraft's widgets also require being active and visible
     * before the mouse counts as over them.
     */
    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    void press() { onPress.accept(this); }

    void render(class_332 context, class_327 textRenderer) {
        // A flat grey fill stands in for the game's textured button.
        context.method_25294(x, y, x + width, y + height, 0xFF505050);
        context.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    /** ButtonWidget's builder. */
    public static class class_7840 {
        private final class_2561 message;
        private final Consumer<class_4185> onPress;
        private int x, y, width, height;

        private class_7840(class_2561 message, Consumer<class_4185> onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(this); }
    }
}
