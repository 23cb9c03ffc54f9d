/*
 * Checks the HUD by drawing frames with Main.tick and reading single pixels. bg, the colour at (0,
 * 0) with nothing placed, marks a pixel left undrawn, and an item is recognised by its itemColor.
 * Each test changes the live ModConfig fields without saving, and the next tick draws with them.
 * Positions follow from the default place, 18 px slots and icons set 2 px inside their slot.
 */
package com.evveren.inventorypeek.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The HUD as Main draws it on a 480x270 scaled window: by default the grid sits at (268, 165). */
class InventoryHudTest {
    static final int WHITE = 0xFFFFFFFF, BLACK = 0xFF000000;
    static final int GREEN = 0xFF55FF55, YELLOW = 0xFFFFFF55, RED = 0xFFFF5555;
    static final class_1799 STONE = new class_1799("cobblestone", 1, 0, 0);
    static final class_1799 LOG = new class_1799("oak_log", 1, 0, 0);
    static final int STONE_COLOR = class_332.itemColor(STONE);

    ModConfig cfg;
    int bg;

    @BeforeEach
    void start() throws Exception {
        Game.start();
        cfg = ModConfig.get();
        // This is read after Game.start has cleared the screen and the inventory, so (0, 0) shows
        // only the background.
        bg = Main.tick().getRGB(0, 0);
    }

    @Test
    void modStartsThroughItsEntrypoints() {
        assertTrue(Game.startLog.contains("INFO inventorypeek - Hello Fabric world!"), Game.startLog);
    }

    @Test
    void defaultModeDrawsSlots9To35AtTheDefaultOrSavedPlace() {
        Game.inventory.setStack(9, STONE);
        Game.inventory.setStack(35, LOG);
        BufferedImage frame = Main.tick();
        assertEquals(STONE_COLOR, frame.getRGB(270, 167));
        // Slot 35 is the last of three rows of 9 slots: column 8, row 2.
        assertEquals(class_332.itemColor(LOG), frame.getRGB(268 + 8 * 18 + 2, 165 + 2 * 18 + 2));
        assertEquals(bg, frame.getRGB(267, 170), "no frame in default mode");

        // Each axis follows its own field: hudX 10 moves only x, and setting hudX back to -1
        // brings back x 268 but keeps y at 30.
        cfg.hudX = 10;
        assertEquals(STONE_COLOR, Main.tick().getRGB(12, 167));
        cfg.hudY = 30;
        assertEquals(STONE_COLOR, Main.tick().getRGB(12, 32));
        cfg.hudX = -1;
        assertEquals(STONE_COLOR, Main.tick().getRGB(270, 32));
    }

    @Test
    void stacksLikeTheHeldOneAreOutlined() {
        Game.inventory.setStack(9, STONE);
        Game.inventory.setStack(10, LOG);
        assertEquals(bg, Main.tick().getRGB(268, 165), "an empty hand highlights nothing");

        // Key 2 selects slot 1, which holds 5 cobblestone. Slot 9's single cobblestone has the
        // same id and damage, so it is outlined even though the count differs. (285, 170) is on
        // its right edge, and (286, 165) is where slot 10 begins.
        Game.inventory.setStack(1, new class_1799("cobblestone", 5, 0, 0));
        Main.keyPressed(GLFW.GLFW_KEY_2);
        BufferedImage frame = Main.tick();
        assertEquals(BLACK, frame.getRGB(268, 165));
        assertEquals(BLACK, frame.getRGB(285, 170));
        assertEquals(bg, frame.getRGB(286, 165), "oak_log is not outlined");
    }

    @Test
    void inventoryModeFramesTheGridAloneOrWithTheArmour() {
        cfg.peekMode = "inventory";
        BufferedImage frame = Main.tick();
        assertEquals(WHITE, frame.getRGB(267, 170));
        assertEquals(WHITE, frame.getRGB(270, 146), "the shared frame reaches one slot above the grid");
        // (275, 172) is inside slot 9 and (286, 172) is on the line between slots 9 and 10, so the
        // two colours differ.
        int cell = frame.getRGB(275, 172);
        assertNotEquals(WHITE, cell);
        assertNotEquals(cell, frame.getRGB(286, 172), "grid line");

        cfg.showArmor = false;
        frame = Main.tick();
        // Without the armour, the frame's top moves down to y 164, just above the grid, and y 146
        // is left bare.
        assertEquals(WHITE, frame.getRGB(270, 164));
        assertEquals(bg, frame.getRGB(270, 146));
    }

    @Test
    void armourColumnShowsSlots39To36WithDurabilityAwayFromTheGrid() {
        // The arguments are id, count, damage and max damage, so this helmet has 363 - 200 = 163
        // left.
        class_1799 helmet = new class_1799("diamond_helmet", 1, 200, 363);
        Game.inventory.setStack(39, helmet);
        Game.inventory.setStack(38, new class_1799("iron_chestplate", 1, 30, 240));
        Game.inventory.setStack(37, new class_1799("leather_leggings", 1, 70, 75));
        BufferedImage frame = Main.tick();
        // Right of the grid: armorX = 268 + 162 + 2, icons at x 433, y 148, 166, 184, 202.
        assertEquals(class_332.itemColor(helmet), frame.getRGB(440, 155));
        // The colour follows the share left: 163/363 is about 45% (yellow), 210/240 is 87.5%
        // (green), 5/75 is about 7% (red).
        assertTrue(Game.has(frame, 451, 152, 25, 10, YELLOW), "163 of 363");
        assertTrue(Game.has(frame, 451, 170, 25, 10, GREEN), "210 of 240");
        assertTrue(Game.has(frame, 451, 188, 25, 10, RED), "5 of 75");
        // (433, 202) is the top-left of the empty boots slot, where the outline is drawn; (440,
        // 210) is inside that slot and stays bare.
        assertNotEquals(bg, frame.getRGB(433, 202), "empty boots outlined in default mode");
        assertEquals(bg, frame.getRGB(440, 210));

        cfg.armorAlignment = "left";
        frame = Main.tick();
        // Sampled 7 px in, as on the right, the icons on the left start at x 248, and the
        // durability text moves to their left.
        assertEquals(class_332.itemColor(helmet), frame.getRGB(255, 155));
        assertTrue(Game.has(frame, 220, 152, 29, 10, YELLOW));
        assertFalse(Game.has(frame, 451, 152, 25, 10, YELLOW));

        // The boots can take damage but have damage 0, so no durability text is drawn.
        Game.inventory.setStack(36, new class_1799("iron_boots", 1, 0, 195));
        assertFalse(Game.has(Main.tick(), 220, 206, 29, 10, GREEN), "no text on an undamaged piece");
    }

    @Test
    void withThePeekOffOnlyTheArmourShowsAndWithBothOffNothing() {
        Game.inventory.setStack(9, STONE);
        // The armour column draws whatever stack is in slot 39, so cobblestone shows where the
        // helmet goes.
        Game.inventory.setStack(39, STONE);
        cfg.hudEnabled = false;
        BufferedImage frame = Main.tick();
        assertEquals(bg, frame.getRGB(270, 167));
        assertEquals(STONE_COLOR, frame.getRGB(440, 155));
        assertEquals(bg, frame.getRGB(431, 170), "no frame in default mode");

        cfg.peekMode = "inventory";
        frame = Main.tick();
        assertEquals(WHITE, frame.getRGB(431, 170), "the armour column's own frame");
        assertEquals(bg, frame.getRGB(267, 170));

        cfg.showArmor = false;
        frame = Main.tick();
        // With both parts off, every pixel of the 480x270 frame must equal bg.
        for (int x = 0; x < 480; x++) {
            for (int y = 0; y < 270; y++) assertEquals(bg, frame.getRGB(x, y));
        }
    }
}
