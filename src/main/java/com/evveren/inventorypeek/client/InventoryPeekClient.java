/*
 * Client start-up calls ModConfig.register() and then InventoryHud.register(), so the config step
 * runs before the HUD callback that reads ModConfig on every call is added.
 */
package com.evveren.inventorypeek.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class InventoryPeekClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModConfig.register();
        InventoryHud.register();
    }
}
