/*
 * Gives the Mod Menu API a factory that opens MainConfigScreen, with the current screen passed in
 * as the parent to return to.
 */
package com.evveren.inventorypeek.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new MainConfigScreen(parent);
    }
}
