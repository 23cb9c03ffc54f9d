/*
 * Draws a peek at main inventory slots 9 to 35 and an optional armor column on the HUD, through a
 * callback that register() adds to HudRenderCallback. The callback reads ModConfig again on every
 * call, so changes from the config screens show at once. hudEnabled decides whether the slot grid
 * is drawn at all. peekMode chooses between a framed grid with a background ("inventory") and bare
 * item icons. showArmor and armorAlignment control the armor column, which renderArmorColumn draws
 * in either mode.
 */
package com.evveren.inventorypeek.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class InventoryHud {

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Nothing is drawn while field_1724 is null, since the inventory is read from it
            // below.
            if (client.field_1724 == null) return;

            int screenW = client.method_22683().method_4486();
            int screenH = client.method_22683().method_4502();

            ModConfig cfg = ModConfig.get();
            boolean hudEnabled = cfg.hudEnabled;
            boolean inventoryMode = cfg.peekMode.equals("inventory");
            boolean showArmor = cfg.showArmor;
            boolean armorOnLeft = cfg.armorAlignment.equals("left");

            // dimensions
            int SP = 18, cols = 9, rows = 3;
            int HUD_W = cols * SP;        // 162
            int HUD_H = rows * SP;        // 54
            int ARMOR_W = 16;

            // Example: a window 427 by 240 scaled px gives a default of peekX = 215 and peekY =
            // 135.
            int defaultPeekX = screenW - 199 - 13;
            int defaultPeekY = screenH - HUD_H - 1 - 50;
            // Each axis falls back on its own: -1 in hudX or hudY replaces only that coordinate
            // with its default.
            int peekX = cfg.hudX == -1 ? defaultPeekX : cfg.hudX;
            int peekY = cfg.hudY == -1 ? defaultPeekY : cfg.hudY;

            int armorX = armorOnLeft ? peekX - ARMOR_W - 2 : peekX + HUD_W + 2;

            class_1661 inventory = client.field_1724.method_31548();
            int selectedSlot = inventory.method_67532();
            class_1799 selectedStack = inventory.method_5438(selectedSlot);

            if (!hudEnabled) {
                // With the grid off, only the armor column can appear; passing false for
                // peekVisible tells renderArmorColumn that no combined frame was drawn for it.
                if (!showArmor) return;
                renderArmorColumn(drawContext, client, inventory, armorX, peekY, SP, inventoryMode, armorOnLeft, false);
                return;
            }

            if (inventoryMode) {
                if (showArmor) {
                    // one solid background for grid + armor
                    int totalLeft = armorOnLeft ? armorX - 1 : peekX - 1;
                    int totalRight = armorOnLeft ? peekX + HUD_W + 1 : armorX + ARMOR_W + 1;
                    int totalTop = peekY - SP - 1;
                    int totalBot = peekY + HUD_H + 1;

                    // outer border
                    drawContext.method_25294(totalLeft, totalTop, totalRight, totalBot, 0xFFFFFFFF);

                    // bg for main grid
                    drawContext.method_25294(peekX, peekY, peekX + HUD_W, peekY + HUD_H, 0xAA222222);

                    // bg for armor column — full height, no gap
                    drawContext.method_25294(armorX, peekY - SP, armorX + ARMOR_W, peekY + HUD_H, 0xAA222222);

                    // small vertical wall between the two sections
                    int wallX = armorOnLeft ? peekX : armorX;
                    drawContext.method_25294(wallX, totalTop + 1, wallX + 1, totalBot - 1, 0x44FFFFFF);

                    // horizontal lines on armor column
                    for (int i = 1; i < 4; i++) {
                        int ly = peekY - SP + i * SP;
                        drawContext.method_25294(armorX, ly, armorX + ARMOR_W, ly + 1, 0x44FFFFFF);
                    }
                } else {
                    drawContext.method_25294(peekX - 1, peekY - 1, peekX + HUD_W + 1, peekY + HUD_H + 1, 0xFFFFFFFF);
                    drawContext.method_25294(peekX, peekY, peekX + HUD_W, peekY + HUD_H, 0xAA222222);
                }

                // grid lines
                for (int c = 0; c <= cols; c++) {
                    int lx = peekX + c * SP;
                    drawContext.method_25294(lx, peekY, lx + 1, peekY + HUD_H, 0x44FFFFFF);
                }
                for (int r = 0; r <= rows; r++) {
                    int ly = peekY + r * SP;
                    drawContext.method_25294(peekX, ly, peekX + HUD_W, ly + 1, 0x44FFFFFF);
                }
            }

            // Indexes fill the grid row by row: index 20 is column 2, row 1, so it is drawn at
            // peekX + 37, peekY + 19, and the extra 1 px keeps the icon inside the cell's grid
            // line.
            for (int i = 9; i < 36; i++) {
                class_1799 stack = inventory.method_5438(i);
                int x = peekX + (i % cols) * SP + 1;
                int y = peekY + ((i - 9) / cols) * SP + 1;
                if (!stack.method_7960()) {
                    // A slot is highlighted only when the selected stack is non-empty and
                    // method_31577 holds for the pair.
                    boolean shouldHighlight = !selectedStack.method_7960() && class_1799.method_31577(stack, selectedStack);
                    if (shouldHighlight) {
                        // The dark fill and the 1 px black frame are drawn before the item, so the
                        // icon and its overlay land on top.
                        drawContext.method_25294(x, y, x + 16, y + 16, 0x80000000);
                        int border = 0xFF000000;
                        drawContext.method_25294(x - 1, y - 1, x + 16 + 1, y, border);
                        drawContext.method_25294(x - 1, y + 16, x + 16 + 1, y + 16 + 1, border);
                        drawContext.method_25294(x - 1, y - 1, x, y + 16 + 1, border);
                        drawContext.method_25294(x + 16, y - 1, x + 16 + 1, y + 16 + 1, border);
                    }
                    drawContext.method_51427(stack, x, y);
                    drawContext.method_51431(client.field_1772, stack, x, y);
                }
            }

            if (!showArmor) return;

            renderArmorColumn(drawContext, client, inventory, armorX, peekY, SP, inventoryMode, armorOnLeft, true);
        });
    }

    /**
     * Draws armor slots 39 down to 36 from top to bottom, starting one cell above peekY, with a
     * durability number beside damaged pieces. peekVisible tells whether the caller has already
     * drawn the combined frame. This method draws a frame and background of its own only when that
     * frame is absent and inventoryMode is on.
     */
    private static void renderArmorColumn(class_332 drawContext, class_310 client, class_1661 inventory, int armorX, int peekY, int SP, boolean inventoryMode, boolean armorOnLeft, boolean peekVisible) {
        int ARMOR_W = 16;
        int[] armorSlots = {39, 38, 37, 36};
        int[] armorY = {peekY - SP, peekY, peekY + SP, peekY + SP * 2};

        if (!peekVisible && inventoryMode) {
            // outer border
            int totalTop = peekY - SP - 1;
            int totalBot = peekY + SP * 3 + 1;
            drawContext.method_25294(armorX - 1, totalTop, armorX + ARMOR_W + 1, totalBot, 0xFFFFFFFF);
            drawContext.method_25294(armorX, peekY - SP, armorX + ARMOR_W, peekY + SP * 3, 0xAA222222);
            for (int i = 1; i < 4; i++) {
                int ly = peekY - SP + i * SP;
                drawContext.method_25294(armorX, ly, armorX + ARMOR_W, ly + 1, 0x44FFFFFF);
            }
        }

        for (int i = 0; i < 4; i++) {
            class_1799 armor = inventory.method_5438(armorSlots[i]);
            int ax = armorX + 1;
            int ay = armorY[i] + 1;

            // An empty armor slot gets a faint 16 px outline only in default mode; in inventory
            // mode the column's own lines already mark the cell.
            if (armor.method_7960()) {
                if (!inventoryMode) {
                    int ph = 0x55FFFFFF;
                    drawContext.method_25294(ax, ay, ax + 16, ay + 1, ph);
                    drawContext.method_25294(ax, ay + 15, ax + 16, ay + 16, ph);
                    drawContext.method_25294(ax, ay, ax + 1, ay + 16, ph);
                    drawContext.method_25294(ax + 15, ay, ax + 16, ay + 16, ph);
                }
            } else {
                drawContext.method_51427(armor, ax, ay);
                drawContext.method_51431(client.field_1772, armor, ax, ay);
                // A number appears only when method_7963 is true and method_7919 is above zero, so
                // undamaged pieces show none.
                if (armor.method_7963() && armor.method_7919() > 0) {
                    int maxDur = armor.method_7936();
                    int curDur = maxDur - armor.method_7919();
                    String durText = String.valueOf(curDur);
                    // Example: method_7936 of 363 and method_7919 of 200 leave 163, a ratio of
                    // 0.449, which falls in the yellow band above 0.3 and up to 0.6.
                    float pct = (float) curDur / maxDur;
                    int textColor;
                    if (pct > 0.6f)       textColor = 0xFF55FF55;
                    else if (pct > 0.3f)  textColor = 0xFFFFFF55;
                    else                  textColor = 0xFFFF5555;
                    
                    // The number goes on the outer side, away from the grid: its width plus 2 px
                    // to the left of the icon when armor is on the left, otherwise 2 px past the
                    // 16 px icon.
                    int textX = armorOnLeft ? ax - client.field_1772.method_1727(durText) - 2 : ax + 18;
                    drawContext.method_51433(client.field_1772, durText, textX, ay + 4, textColor, true);
                }
            }
        }
    }
}
