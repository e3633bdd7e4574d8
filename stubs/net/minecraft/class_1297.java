// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private boolean sprinting, sneaking, removed;

    protected class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    /**
     * Fixed eye height of 1.62 for every entity, whereas Minecraft uses each entity's own eye
     * height.
     */
    public double method_23320() { return y + 1.62; }

    public double method_23321() { return z; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        pitch = Math.max(-90, Math.min(90, pitch + (float) cursorDeltaY * 0.15f));
        yaw += (float) cursorDeltaX * 0.15f;
    }

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15250, volume, pitch);
    }

    public class_8109 method_48923() { return new class_8109(); }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    /**
     * Does nothing in this stub, whereas Minecraft's base entity tick updates the entity.
     */
    public void method_5773() {}

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }
}
