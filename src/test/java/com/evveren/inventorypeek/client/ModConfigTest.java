/*
 * Checks that a first start gives ModConfig's initial values and that what save writes survives
 * register, which reads the file again. hudY was never changed, so it stays -1 after the round
 * trip.
 */
package com.evveren.inventorypeek.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ModConfigTest {

    @Test
    void settingsStartAsDefaultsAndKeepWhatIsSavedAcrossAStart() throws Exception {
        Game.start();
        ModConfig cfg = ModConfig.get();
        assertEquals(true, cfg.hudEnabled);
        assertEquals("default", cfg.peekMode);
        assertEquals(true, cfg.showArmor);
        assertEquals("right", cfg.armorAlignment);
        assertEquals(-1, cfg.hudX);
        assertEquals(-1, cfg.hudY);

        cfg.peekMode = "inventory";
        cfg.armorAlignment = "left";
        cfg.hudX = 12;
        ModConfig.save();
        // The exact spacing comes from pretty-printed Gson output.
        assertTrue(Files.readString(Game.CONFIG).contains("\"armorAlignment\": \"left\""));

        ModConfig.register();
        assertEquals("inventory", ModConfig.get().peekMode);
        assertEquals("left", ModConfig.get().armorAlignment);
        assertEquals(12, ModConfig.get().hudX);
        assertEquals(-1, ModConfig.get().hudY);
    }
}
