// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();

    /**
     * Passes a null entity type where Minecraft passes the player type.
     */
    protected class_1657(class_1937 world) { super(null, world); }

    public class_1661 method_31548() { return inventory; }

    public class_1796 method_7357() { return cooldowns; }

    public class_1799 method_6047() { return inventory.method_7391(); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : inventory.field_7544; }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        method_37908().method_43128(this, method_23317(), method_23318(), method_23321(), sound, category, volume, pitch);
    }
}
