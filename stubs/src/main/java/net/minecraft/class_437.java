// Stand-in for Minecraft's Screen (class_437): buttons over a dimmed background, pressed by a left click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.title = title; }

    /** Each time the screen is set, its widgets are made anew by init. */
    void init(class_327 textRenderer, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = textRenderer;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_4185> children() { return children; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4185 child : children) if (child.field_22764) child.render(context, field_22793);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25393() {}

    public void method_25419() { class_310.method_1551().method_1507(null); }

    public boolean method_25421() { return true; }

    /** A left click at the scaled (x, y) presses the visible button under it. */
    public void mouseClicked(double x, double y) {
        for (class_4185 child : List.copyOf(children)) {
            if (child.field_22764 && child.isMouseOver(x, y)) {
                child.press();
                return;
            }
        }
    }
}
