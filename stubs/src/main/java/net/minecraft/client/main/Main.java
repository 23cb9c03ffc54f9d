// Stand-in for the game's client start with the Fabric loader: loads the mods, then runs the window's frames and input.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class Main {
    /** The "modmenu" entrypoints, kept as Mod Menu keeps them for its config buttons. */
    public static final List<ModMenuApi> modMenu = new ArrayList<>();
    private static final int BACKGROUND = 0xFF6F8F4F;
    private static BufferedImage lastFrame;

    private Main() {}

    /** Argument: the file that fills the player's inventory. */
    public static void main(String[] args) throws Exception {
        long window = start(Path.of(args[0])).method_22683().method_4490();
        while (!GLFW.glfwWindowShouldClose(window)) {
            tick();
            Thread.sleep(50);
        }
        GLFW.glfwTerminate();
    }

    /** Creates the client, fills its player's inventory, loads the mods and listens to the window's input. */
    public static class_310 start(Path inventoryFile) throws IOException, ReflectiveOperationException {
        class_310 client = new class_310();
        readInventory(inventoryFile, client.field_1724.method_31548());
        loadEntrypoints();
        long window = client.method_22683().method_4490();
        GLFW.glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> {
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && action == GLFW.GLFW_PRESS && client.currentScreen != null) {
                double scale = client.method_22683().method_4495();
                client.currentScreen.mouseClicked(client.field_1729.method_1603() / scale, client.field_1729.method_1604() / scale);
            }
        });
        GLFW.glfwSetKeyCallback(window, (handle, key, scancode, action, mods) -> {
            if (action == GLFW.GLFW_PRESS) keyPressed(key);
        });
        return client;
    }

    /** One stack a line: SLOT ITEM [COUNT] [DAMAGE/MAX]; # starts a comment. */
    private static void readInventory(Path file, class_1661 inventory) throws IOException {
        for (String line : Files.readAllLines(file)) {
            String[] parts = line.replaceFirst("#.*", "").trim().split("\\s+");
            if (parts[0].isEmpty()) continue;
            int count = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            String[] damage = parts.length > 3 ? parts[3].split("/") : new String[] {"0", "0"};
            inventory.setStack(Integer.parseInt(parts[0]),
                    new class_1799(parts[1], count, Integer.parseInt(damage[0]), Integer.parseInt(damage[1])));
        }
    }

    /** As the Fabric loader does: every "main" entrypoint, then every "client" one; "modmenu" ones are kept. */
    private static void loadEntrypoints() throws IOException, ReflectiveOperationException {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (Object entrypoint : create(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : create(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        for (Object entrypoint : create(entrypoints, "modmenu")) modMenu.add((ModMenuApi) entrypoint);
    }

    private static List<Object> create(JsonObject entrypoints, String key) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }

    /** One frame: the window's input, the screen's tick, then the HUD and the screen over a plain background. */
    public static BufferedImage tick() {
        class_310 client = class_310.method_1551();
        GLFW.glfwPollEvents();
        if (client.currentScreen != null) client.currentScreen.method_25393();
        class_1041 window = client.method_22683();
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        context.method_25294(0, 0, window.method_4486(), window.method_4502(), BACKGROUND);
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0f);
        class_437 screen = client.currentScreen;
        if (screen != null) {
            int mouseX = (int) (client.field_1729.method_1603() / window.method_4495());
            int mouseY = (int) (client.field_1729.method_1604() / window.method_4495());
            screen.method_25394(context, mouseX, mouseY, 1.0f);
        }
        lastFrame = context.getImage();
        return lastFrame;
    }

    /**
     * Esc closes the current screen, or with none open opens the mod's config screen, as the
     * pause menu's Mods list would; 1-9 select a hotbar slot; F2 saves the last frame.
     */
    public static void keyPressed(int key) {
        class_310 client = class_310.method_1551();
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            if (client.currentScreen != null) client.currentScreen.method_25419();
            else client.method_1507(modMenu.get(0).getModConfigScreenFactory().create(null));
        } else if (key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_9) {
            client.field_1724.method_31548().selectedSlot = key - GLFW.GLFW_KEY_1;
        } else if (key == GLFW.GLFW_KEY_F2) {
            saveScreenshot();
        }
    }

    private static void saveScreenshot() {
        try {
            String name = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss")) + ".png";
            Path file = Files.createDirectories(Path.of("screenshots")).resolve(name);
            ImageIO.write(lastFrame, "png", file.toFile());
            System.out.println("Saved screenshot as " + file.toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
