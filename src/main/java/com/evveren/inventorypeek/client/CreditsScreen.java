/*
 * A credits screen that draws one centered line of text and a Back button. The parent passed to
 * the constructor is set as the client's screen again by both the Back button and the method_25419
 * override.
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
public class CreditsScreen extends class_437 {

    private final class_437 parent;

    public CreditsScreen(class_437 parent) {
        super(class_2561.method_43470("Credits"));
        this.parent = parent;
    }

    /**
     * Empty body, so the inherited method_25420 never runs for this screen.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    protected void method_25426() {
        // The Back button calls method_25419, so it leaves the same way as any other close.
        method_37063(class_4185.method_46430(class_2561.method_43470("Back"), b -> method_25419())
                .method_46434(field_22789 / 2 - 100, field_22790 / 2 + 20, 200, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, class_2561.method_43470("Made By: MossLantern"), field_22789 / 2, field_22790 / 2 - 10, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() { class_310.method_1551().method_1507(parent); }

    @Override
    public boolean method_25421() { return false; }
}
