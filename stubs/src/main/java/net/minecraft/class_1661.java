// Stand-in for Minecraft's PlayerInventory (class_1661): 0-8 hotbar, 9-35 main, 36-39 feet to head, 40 off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] slots = new class_1799[41];
    public int selectedSlot;

    public class_1661() { Arrays.fill(slots, class_1799.EMPTY); }

    public class_1799 method_5438(int slot) { return slots[slot]; }

    public void setStack(int slot, class_1799 stack) { slots[slot] = stack; }

    public int method_67532() { return selectedSlot; }
}
