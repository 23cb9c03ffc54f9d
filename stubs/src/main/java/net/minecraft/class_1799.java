// Stand-in for Minecraft's ItemStack (class_1799): an item id, a count, damage and max damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("air", 0, 0, 0);

    final String id;
    final int count;
    private final int damage;
    private final int maxDamage;

    public class_1799(String id, int count, int damage, int maxDamage) {
        this.id = id;
        this.count = count;
        this.damage = damage;
        this.maxDamage = maxDamage;
    }

    public boolean method_7960() { return count <= 0; }

    public boolean method_7963() { return maxDamage > 0; }

    public int method_7919() { return damage; }

    public int method_7936() { return maxDamage; }

    /** Same item and same components: here the same id and the same damage. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.id.equals(b.id) && a.damage == b.damage;
    }
}
