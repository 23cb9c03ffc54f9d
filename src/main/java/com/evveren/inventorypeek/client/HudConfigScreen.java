/*
 * Lets the player drag an outline of the inventory HUD to a new place, and writes that place to
 * the config on close. method_25426 seeds peekX and peekY from the saved hudX/hudY, or from the
 * same default formula the HUD uses. method_25393 polls the left mouse button on each call to
 * start and stop a drag. method_25394 moves the box to follow the mouse while dragging and draws
 * the frame and grid the HUD draws in inventory mode. method_25419 stores peekX and peekY and
 * returns to the parent.
 */
package com.evveren.inventorypeek.client;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HudConfigScreen extends class_437 {

    private final class_437 parent;
    private int peekX, peekY;
    private boolean dragging = false;
    private int dragOffsetX, dragOffsetY;

    /**
     * These sizes match the HUD layout: 9 columns and 3 rows of 18 px cells give 162 by 54, and
     * the armor column is 16 px wide.
     */
    private static final int HUD_W = 162;
    private static final int HUD_H = 54;
    private static final int SP = 18;
    private static final int ARMOR_W = 16;

    public HudConfigScreen(class_437 parent) {
        super(class_2561.method_43470("InventoryPeek - Move HUD"));
        this.parent = parent;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    protected void method_25426() {
        ModConfig cfg = ModConfig.get();
        class_310 client = class_310.method_1551();
        // A saved position is used only when neither coordinate is -1; otherwise both are
        // recomputed from the window size.
        if (cfg.hudX != -1 && cfg.hudY != -1) {
            peekX = cfg.hudX;
            peekY = cfg.hudY;
        } else {
            // Same default as InventoryHud, so peekY = screenH - 105.
            peekX = client.method_22683().method_4486() - 199 - 13;
            // Example: a window 427 by 240 scaled px gives peekX = 215 and peekY = 135.
            peekY = client.method_22683().method_4502() - HUD_H - 1 - 50;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        ModConfig cfg = ModConfig.get();
        boolean showArmor = cfg.showArmor;
        boolean armorOnLeft = cfg.armorAlignment.equals("left");

        if (dragging) {
            peekX = mouseX - dragOffsetX;
            peekY = mouseY - dragOffsetY;
            // A shown armor column takes ARMOR_W + 2 px on its side of the grid, so it stays on
            // screen too.
            int armorRoom = showArmor ? ARMOR_W + 2 : 0;
            int leftRoom = armorOnLeft ? armorRoom : 0;
            // Example: a screen 427 px wide with armor on the right clamps x to 0..247, keeping
            // the armor column inside; with armor on the left the range becomes 18..265.
            peekX = Math.max(leftRoom, Math.min(peekX, field_22789 - HUD_W - (armorRoom - leftRoom)));
            // A minimum of 20 leaves room for the armor row one cell above the grid, whose border
            // starts at peekY - 19.
            peekY = Math.max(20, Math.min(peekY, field_22790 - HUD_H));
        }

        int armorX = armorOnLeft ? peekX - ARMOR_W - 2 : peekX + HUD_W + 2;

        if (showArmor) {
            int totalLeft = armorOnLeft ? armorX - 1 : peekX - 1;
            int totalRight = armorOnLeft ? peekX + HUD_W + 1 : armorX + ARMOR_W + 1;
            int totalTop = peekY - SP - 1;
            int totalBot = peekY + HUD_H + 1;

            // outer border
            context.method_25294(totalLeft, totalTop, totalRight, totalBot, 0xFFFFFFFF);

            // bg for main grid
            context.method_25294(peekX, peekY, peekX + HUD_W, peekY + HUD_H, 0xAA222222);

            // bg for armor column — full height, no gap
            context.method_25294(armorX, peekY - SP, armorX + ARMOR_W, peekY + HUD_H, 0xAA222222);

            // shared wall
            int wallX = armorOnLeft ? peekX : armorX;
            context.method_25294(wallX, totalTop + 1, wallX + 1, totalBot - 1, 0x44FFFFFF);

            // horizontal lines on armor column
            for (int i = 1; i < 4; i++) {
                int ly = peekY - SP + i * SP;
                context.method_25294(armorX, ly, armorX + ARMOR_W, ly + 1, 0x44FFFFFF);
            }
        } else {
            context.method_25294(peekX - 1, peekY - 1, peekX + HUD_W + 1, peekY + HUD_H + 1, 0xFFFFFFFF);
            context.method_25294(peekX, peekY, peekX + HUD_W, peekY + HUD_H, 0xAA222222);
        }

        // grid lines on main grid
        for (int c = 0; c <= 9; c++) {
            int lx = peekX + c * SP;
            context.method_25294(lx, peekY, lx + 1, peekY + HUD_H, 0x44FFFFFF);
        }
        for (int r = 0; r <= 3; r++) {
            int ly = peekY + r * SP;
            context.method_25294(peekX, ly, peekX + HUD_W, ly + 1, 0x44FFFFFF);
        }

        context.method_27534(field_22793, class_2561.method_43470("Drag to reposition"), peekX + HUD_W / 2, peekY + HUD_H / 2 - 4, 0xFFFFFFFF);
        context.method_27534(field_22793, class_2561.method_43470("\u00a7aDrag the box  |  \u00a7eESC to save & close"), field_22789 / 2, field_22790 - 20, 0xFFFFFFFF);
    }

    /**
     * Holds the button state from the previous method_25393 call, so a drag starts only on the
     * call where the button goes from up to down.
     */
    private boolean leftDown = false;

    @Override
    public void method_25393() {
        long handle = class_310.method_1551().method_22683().method_4490();
        boolean pressed = GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        if (pressed && !leftDown) {
            // Dividing the cursor position by the window's method_4495 value puts it in the same
            // units as peekX and peekY.
            double mx = class_310.method_1551().field_1729.method_1603() / class_310.method_1551().method_22683().method_4495();
            double my = class_310.method_1551().field_1729.method_1604() / class_310.method_1551().method_22683().method_4495();
            // Only a press that starts inside the grid rectangle starts a drag; the armor column
            // is not a grab area.
            if (mx >= peekX && mx <= peekX + HUD_W && my >= peekY && my <= peekY + HUD_H) {
                dragging = true;
                // The offset keeps the grab point under the cursor, so the box doesn't jump its
                // corner to the mouse.
                dragOffsetX = (int) mx - peekX;
                dragOffsetY = (int) my - peekY;
            }
        }
        // Releasing the button anywhere ends the drag.
        if (!pressed) dragging = false;
        leftDown = pressed;
    }

    @Override
    public void method_25419() {
        ModConfig cfg = ModConfig.get();
        // The position is stored even if nothing was dragged, so after the first close the -1
        // default no longer applies and the HUD keeps this pixel position when the window is
        // resized.
        cfg.hudX = peekX;
        cfg.hudY = peekY;
        AutoConfig.getConfigHolder(ModConfig.class).save();
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public boolean method_25421() { return false; }
}
