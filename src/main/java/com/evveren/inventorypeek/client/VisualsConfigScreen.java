/*
 * A settings screen with toggles for peekMode, showArmor and armorAlignment, plus a Back button.
 * Each toggle flips one ModConfig field, saves, and rebuilds its label from the stored value. The
 * alignment button's field_22764 flag follows showArmor: it is set when the buttons are built and
 * refreshed by the armor toggle. Back and the method_25419 override both return to the parent.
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
public class VisualsConfigScreen extends class_437 {

    private final class_437 parent;
    /**
     * This button is held as a field because the armor toggle, which is created before it, updates
     * it.
     */
    private class_4185 armorAlignBtn;

    public VisualsConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Visuals"));
        this.parent = parent;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    protected void method_25426() {
        int centerX = field_22789 / 2;
        int btnW = 240;
        int btnH = 20;
        int startY = field_22790 / 2 - 40;
        int gap = 28;

        method_37063(class_4185.method_46430(peekModeText(), btn -> {
            ModConfig cfg = ModConfig.get();
            // Any value other than "default" becomes "default", so an unexpected stored string
            // resets on the first click.
            cfg.peekMode = cfg.peekMode.equals("default") ? "inventory" : "default";
            ModConfig.save();
            btn.method_25355(peekModeText());
        }).method_46434(centerX - btnW / 2, startY, btnW, btnH).method_46431());

        method_37063(class_4185.method_46430(showArmorText(), btn -> {
            ModConfig cfg = ModConfig.get();
            cfg.showArmor = !cfg.showArmor;
            ModConfig.save();
            btn.method_25355(showArmorText());
            // The handler runs only after a click, and by then armorAlignBtn has been assigned
            // below.
            armorAlignBtn.field_22764 = cfg.showArmor;
        }).method_46434(centerX - btnW / 2, startY + gap, btnW, btnH).method_46431());

        armorAlignBtn = class_4185.method_46430(armorAlignText(), btn -> {
            ModConfig cfg = ModConfig.get();
            // Only "right" moves to "left"; any other value becomes "right".
            cfg.armorAlignment = cfg.armorAlignment.equals("right") ? "left" : "right";
            ModConfig.save();
            btn.method_25355(armorAlignText());
        }).method_46434(centerX - btnW / 2, startY + gap * 2, btnW, btnH).method_46431();
        // The initial flag comes from the stored showArmor, so the alignment button starts in step
        // with it.
        armorAlignBtn.field_22764 = ModConfig.get().showArmor;
        method_37063(armorAlignBtn);

        // The Back button uses the gap * 4 row, which leaves the gap * 3 row empty below the
        // alignment button.
        method_37063(class_4185.method_46430(class_2561.method_43470("Back"), btn -> method_25419())
                .method_46434(centerX - btnW / 2, startY + gap * 4, btnW, btnH)
                .method_46431());
    }

    private class_2561 peekModeText() {
        return class_2561.method_43470("Peek Mode: " + (ModConfig.get().peekMode.equals("default") ? "Default" : "Inventory"));
    }

    private class_2561 showArmorText() {
        return class_2561.method_43470("Armor HUD: " + (ModConfig.get().showArmor ? "ON" : "OFF"));
    }

    private class_2561 armorAlignText() {
        return class_2561.method_43470("Armor Alignment: " + (ModConfig.get().armorAlignment.equals("right") ? "Right" : "Left"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, class_2561.method_43470("Visuals"), field_22789 / 2, field_22790 / 2 - 65, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() { class_310.method_1551().method_1507(parent); }

    @Override
    public boolean method_25421() { return false; }
}
