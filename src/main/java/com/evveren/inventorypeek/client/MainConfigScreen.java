/*
 * The top-level settings menu. Three buttons open the Position, Visuals and Credits screens with
 * this screen as their parent. Two more flip hudEnabled and showArmor, save the config on each
 * click and rebuild their label from the new value. The armor button's field_22764 flag is kept as
 * the opposite of hudEnabled, both when the buttons are built and after each peek toggle. Closing
 * returns to the screen that opened this one.
 */
package com.evveren.inventorypeek.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class MainConfigScreen extends class_437 {

    private final class_437 parent;
    /**
     * These buttons are kept as fields because the peek toggle's handler updates the armor button.
     */
    private class_4185 toggleBtn;
    private class_4185 armorOnlyBtn;

    public MainConfigScreen(class_437 parent) {
        super(class_2561.method_43470("InventoryPeek Settings"));
        this.parent = parent;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    protected void method_25426() {
        int centerX = field_22789 / 2;
        // The buttons stack 28 px apart, starting 50 px above the middle; the title is drawn 75 px
        // above the middle, clear of the first button.
        int startY = field_22790 / 2 - 50;
        int btnW = 200;
        int btnH = 20;
        int gap = 28;

        method_37063(class_4185.method_46430(class_2561.method_43470("Position"), btn ->
                class_310.method_1551().method_1507(new HudConfigScreen(this))
        ).method_46434(centerX - btnW / 2, startY, btnW, btnH).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Visuals"), btn ->
                class_310.method_1551().method_1507(new VisualsConfigScreen(this))
        ).method_46434(centerX - btnW / 2, startY + gap, btnW, btnH).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Credits"), btn ->
                class_310.method_1551().method_1507(new CreditsScreen(this))
        ).method_46434(centerX - btnW / 2, startY + gap * 2, btnW, btnH).method_46431());

        toggleBtn = class_4185.method_46430(toggleText(), btn -> {
            ModConfig cfg = ModConfig.get();
            cfg.hudEnabled = !cfg.hudEnabled;
            ModConfig.save();
            // The label is rebuilt from the stored config rather than from the click, so it shows
            // the value just saved.
            btn.method_25355(toggleText());
            // hudEnabled is read again after the flip, so the armor button follows the value just
            // saved.
            armorOnlyBtn.field_22764 = !ModConfig.get().hudEnabled;
        }).method_46434(centerX - btnW / 2, startY + gap * 3, btnW, btnH).method_46431();
        method_37063(toggleBtn);

        armorOnlyBtn = class_4185.method_46430(armorOnlyText(), btn -> {
            ModConfig cfg = ModConfig.get();
            cfg.showArmor = !cfg.showArmor;
            ModConfig.save();
            btn.method_25355(armorOnlyText());
        }).method_46434(centerX - btnW / 2, startY + gap * 4, btnW, btnH).method_46431();
        // The flag is also set here, so the armor button starts in step with the stored
        // hudEnabled.
        armorOnlyBtn.field_22764 = !ModConfig.get().hudEnabled;
        method_37063(armorOnlyBtn);
    }

    private class_2561 toggleText() {
        return class_2561.method_43470("Peek: " + (ModConfig.get().hudEnabled ? "ON" : "OFF"));
    }

    private class_2561 armorOnlyText() {
        return class_2561.method_43470("Armour HUD: " + (ModConfig.get().showArmor ? "ON" : "OFF"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, class_2561.method_43470("InventoryPeek Settings"), field_22789 / 2, field_22790 / 2 - 75, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() { class_310.method_1551().method_1507(parent); }

    @Override
    public boolean method_25421() { return false; }
}
