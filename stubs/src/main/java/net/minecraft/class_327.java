// Stand-in for Minecraft's TextRenderer (class_327): a small system font instead of the game's.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    public int method_1727(String text) {
        return (int) Math.ceil(font.getStringBounds(strip(text), CONTEXT).getWidth());
    }

    /** A section sign and the character after it are formatting codes, which are not drawn. */
    static String strip(String text) { return text.replaceAll("\u00a7.", ""); }
}
