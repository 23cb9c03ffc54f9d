package com.evveren.inventorypeek.client;

import com.evveren.inventorypeek.InventoryPeek;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The mod's settings, kept by AutoConfig in config/inventorypeek.json. The HUD and the screens
 * read and change the one instance that get() returns; save() writes it to disk.
 */
@Environment(EnvType.CLIENT)
@Config(name = InventoryPeek.MOD_ID)
public class ModConfig implements ConfigData {

    public boolean hudEnabled = true;
    // "default" draws only the items; "inventory" adds the frame, background and grid lines.
    public String peekMode = "default";
    public boolean showArmor = true;
    // "right" or "left" of the grid.
    public String armorAlignment = "right";
    // -1 means not placed yet: InventoryHud then uses its default for that axis.
    public int hudX = -1;
    public int hudY = -1;

    public static void register() {
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);
    }

    public static ModConfig get() {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    public static void save() {
        AutoConfig.getConfigHolder(ModConfig.class).save();
    }
}
