/*
 * Drives the settings screens end to end with the real cursor and checks three things after each
 * click: the current screen, the labels of the visible buttons, and the settings. ModConfig.get
 * shows the live object, including changes not yet saved. Game.saved reads the file, so it proves
 * a change was written to disk. Esc leaves each sub-screen for the main one, so one test can visit
 * several screens without reopening the menu.
 */
package com.evveren.inventorypeek.client;

import static com.evveren.inventorypeek.client.Game.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * The screens on a 480x270 scaled window, reached as a player does: Esc with no screen open
 * (the pause menu's Mods list), then left clicks of the real mouse on the buttons' places.
 */
class ConfigScreensTest {
    // MainConfigScreen's buttons, 28 px apart from y 85, centred on x 240.
    static final int POSITION = 95, VISUALS = 123, CREDITS = 151, PEEK = 179, ARMOUR = 207;

    /**
     * Game.start clears the current screen, so this Esc always lands each test on the main
     * settings screen.
     */
    @BeforeEach
    void openSettings() throws Exception {
        Game.start();
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
    }

    static class_437 screen() { return Game.client.currentScreen; }

    /**
     * Only buttons with field_22764 set are kept, so a button the screen hides is missing here
     * though it is still a child.
     */
    static List<String> labels() {
        return screen().children().stream().filter(b -> b.field_22764).map(b -> b.getMessage().getString()).toList();
    }

    @Test
    void modMenuFactoryOpensTheSettingsOverItsParent() {
        assertInstanceOf(MainConfigScreen.class, screen());
        class_437 parent = new CreditsScreen(null);
        // A parent given to the modmenu entrypoint's factory is where Esc returns; assertSame
        // checks that it is that very instance.
        Game.client.method_1507(Main.modMenu.get(0).getModConfigScreenFactory().create(parent));
        assertInstanceOf(MainConfigScreen.class, screen());
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        assertSame(parent, screen());
    }

    @Test
    void mainSettingsOpenTheOtherScreensAndToggleThePeekAndArmour() throws Exception {
        class_437 main = screen();
        click(240, POSITION);
        assertInstanceOf(HudConfigScreen.class, screen());
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        click(240, VISUALS);
        assertInstanceOf(VisualsConfigScreen.class, screen());
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        click(240, CREDITS);
        assertInstanceOf(CreditsScreen.class, screen());
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        assertSame(main, screen());

        // The armour button sits at this place while the peek is on, yet the click leaves
        // showArmor true.
        click(240, ARMOUR);
        assertTrue(ModConfig.get().showArmor, "hidden while the peek is on");

        // Once the peek is off, a second click at ARMOUR writes showArmor false to the file.
        click(240, PEEK);
        assertFalse(Game.saved().hudEnabled);
        assertTrue(labels().containsAll(List.of("Peek: OFF", "Armour HUD: ON")), labels().toString());
        click(240, ARMOUR);
        assertFalse(Game.saved().showArmor);
        assertTrue(labels().contains("Armour HUD: OFF"));
    }

    @Test
    void visualsChangeAndSaveTheLook() throws Exception {
        click(240, VISUALS);
        // Visuals buttons sit at y 105, 133, 161 and Back at 217; each click flips one setting, as
        // 105 here flips peekMode.
        click(240, 105);
        assertEquals("inventory", Game.saved().peekMode);
        assertTrue(labels().contains("Peek Mode: Inventory"));
        click(240, 105);
        assertEquals("default", Game.saved().peekMode);

        click(240, 133);
        assertFalse(Game.saved().showArmor);
        assertEquals(List.of("Peek Mode: Default", "Armor HUD: OFF", "Back"), labels());
        // With the armour off, the alignment button at 161 is hidden, so its click changes nothing
        // until 133 turns the armour on again.
        click(240, 161);
        assertEquals("right", ModConfig.get().armorAlignment, "the hidden alignment button does nothing");
        click(240, 133);
        click(240, 161);
        assertEquals("left", Game.saved().armorAlignment);
        assertTrue(labels().contains("Armor Alignment: Left"));

        click(240, 217);
        assertInstanceOf(MainConfigScreen.class, screen());
    }

    @Test
    void positionDragsTheBoxWithinTheWindowAndSavesIt() throws Exception {
        click(240, POSITION);
        // The box starts at (268, 165); a press outside it moves nothing, even when held into it.
        Game.move(100, 100);
        Game.press(true);
        Game.move(300, 180);
        Game.move(150, 150);
        Game.press(false);
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        // The file holds 268 and 165 rather than -1, so the default place is saved as real
        // coordinates.
        assertEquals(268, Game.saved().hudX);
        assertEquals(165, Game.saved().hudY);

        click(240, POSITION);
        drag(300, 180, 470, 265);
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        // The grab is 32 px right of the box's x of 268 and 15 px below its y of 165, so the drag
        // asks for (438, 250). x is clamped to 300, so the 162 px grid and the 18 px armour column
        // fit in 480, and y is clamped to 216, which leaves three 18 px rows.
        assertEquals(480 - 162 - 18, ModConfig.get().hudX, "the armour column stays in the window");
        assertEquals(270 - 54, ModConfig.get().hudY);

        click(240, POSITION);
        drag(330, 230, 2, 2);
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        // The grab offset is (30, 14), so the drag asks for (-28, -12); y stops at 20, not 0,
        // because the armour column reaches above the grid.
        assertEquals(0, ModConfig.get().hudX);
        assertEquals(20, ModConfig.get().hudY);

        click(240, POSITION);
        drag(10, 30, 110, 80);
        Game.move(200, 100); // after the release the box stays
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        assertInstanceOf(MainConfigScreen.class, screen());
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        ModConfig.register();
        // Register reloads from the file, so this proves the drag was saved: a grab at (10, 30) on
        // a box at (0, 20), released at (110, 80), puts it at (100, 70).
        assertEquals(100, ModConfig.get().hudX);
        assertEquals(70, ModConfig.get().hudY);
        class_1799 stone = new class_1799("cobblestone", 1, 0, 0);
        Game.inventory.setStack(9, stone);
        // Slot 9 is the grid's first cell, and its icon starts 2 px inside it.
        assertEquals(class_332.itemColor(stone), Main.tick().getRGB(102, 72));

        ModConfig.get().armorAlignment = "left";
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        click(240, POSITION);
        // With the offset of 10, the drag asks for x -8; on the left, x stops at 18 so the armour
        // column stays in the window.
        drag(110, 80, 2, 80);
        Main.keyPressed(GLFW.GLFW_KEY_ESCAPE);
        assertEquals(18, ModConfig.get().hudX, "the armour column on the left stays in the window");
    }

    /**
     * Game.move and Game.press each run frames, so the press, the motion and the release reach the
     * screen in separate ticks.
     */
    static void drag(int fromX, int fromY, int toX, int toY) throws InterruptedException {
        Game.move(fromX, fromY);
        Game.press(true);
        Game.move(toX, toY);
        Game.press(false);
    }

    @Test
    void creditsShowTheAuthorAndGoBack() throws Exception {
        click(240, CREDITS);
        // White pixels in a 120 by 10 band centred on x 240 show that the credits text was drawn;
        // the text itself is not compared.
        assertTrue(Game.has(Game.frames(), 180, 125, 120, 10, 0xFFFFFFFF), "Made By: MossLantern");
        click(240, 165);
        assertInstanceOf(MainConfigScreen.class, screen());
    }
}
