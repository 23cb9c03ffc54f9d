// Stand-in for Minecraft's DrawContext (class_332): draws into an image of the scaled window size.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public BufferedImage getImage() { return image; }

    /** Fills the rectangle between the two corners, blending by alpha. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Items have no textures here: each is a square of a colour taken from its id. */
    public static int itemColor(class_1799 stack) { return 0xFF000000 | stack.id.hashCode() & 0xFFFFFF; }

    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, itemColor(stack));
    }

    /** The count at the slot's lower right, when above 1. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (stack.count <= 1) return;
        String count = String.valueOf(stack.count);
        method_51433(textRenderer, count, x + 17 - textRenderer.method_1727(count), y + 9, 0xFFFFFFFF, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int argb) {
        String string = text.getString();
        method_51433(textRenderer, string, centerX - textRenderer.method_1727(string) / 2, y, argb, true);
    }

    /** y is the top of the text. The shadow is not drawn. */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int argb, boolean shadow) {
        graphics.setFont(textRenderer.font);
        graphics.setColor(new Color(argb, true));
        graphics.drawString(class_327.strip(text), x, y + 8);
    }
}
