/*
 * Holds the one client that every test shares, plus the helpers that act on it. start resets the
 * state before each test. move and press drive the cursor and then run frames, so GLFW has seen
 * the event before the caller checks anything. saved reads the file back, and has searches a frame
 * for one colour.
 */
package com.evveren.inventorypeek.client;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.lwjgl.glfw.GLFW;

/**
 * Starts the client stand-in once for all tests, in their game folder target/test-run. Each test
 * begins with no settings file, no screen and an empty inventory; the mouse is the real one, moved
 * by java.awt.Robot.
 */
final class Game {
    static final Path CONFIG = Path.of("config", "inventorypeek.json");
    /**
     * These are the window's screen coordinates, which move adds to turn window points into screen
     * points.
     */
    static final int WINDOW_X = 100, WINDOW_Y = 50;
    static class_310 client;
    static class_1661 inventory;
    static String startLog;
    private static Robot robot;

    private Game() {}

    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        if (client == null) {
            PrintStream err = System.err;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            // Standard error is captured during the first start so that startLog holds what it
            // printed; the finally restores it even if the start fails.
            System.setErr(new PrintStream(log, true));
            try {
                client = Main.start(Path.of(System.getProperty("basedir"), "stubs", "inventory.txt"));
            } finally {
                System.setErr(err);
            }
            startLog = log.toString();
            inventory = client.field_1724.method_31548();
            GLFW.glfwSetWindowPos(client.method_22683().method_4490(), WINDOW_X, WINDOW_Y);
            robot = new Robot();
        } else {
            // Later tests reuse the client, and the file was just deleted, so registering again
            // replaces the held settings with fresh defaults.
            ModConfig.register();
        }
        client.method_1507(null);
        // The inventory has 41 slots, indexes 0 to 40, so every slot is emptied.
        for (int i = 0; i < 41; i++) inventory.setStack(i, class_1799.EMPTY);
        inventory.selectedSlot = 0;
    }

    /** To the scaled point (x, y) of the window. */
    static void move(int x, int y) throws InterruptedException {
        // Each scaled unit is 2 window pixels, so (240, 95) lands at screen point (580, 240).
        robot.mouseMove(WINDOW_X + 2 * x, WINDOW_Y + 2 * y);
        frames();
    }

    static void press(boolean down) throws InterruptedException {
        if (down) robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        else robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        frames();
    }

    static void click(int x, int y) throws InterruptedException {
        move(x, y);
        press(true);
        press(false);
    }

    /** A few frames, so that the X server's events reach GLFW. */
    static BufferedImage frames() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            // Three ticks with pauses, then one more whose image is returned, so callers see a
            // frame drawn after the events arrived.
            Thread.sleep(15);
            Main.tick();
        }
        return Main.tick();
    }

    static ModConfig saved() throws Exception {
        // This is a separate parse of the file, so a change shows only once it was written; fields
        // missing from the file keep ModConfig's initial values.
        return new Gson().fromJson(Files.readString(CONFIG), ModConfig.class);
    }

    static boolean has(BufferedImage frame, int x, int y, int w, int h, int argb) {
        // Returns at the first exact match in the w by h box; the box must lie inside the image or
        // getRGB throws.
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) if (frame.getRGB(i, j) == argb) return true;
        }
        return false;
    }
}
