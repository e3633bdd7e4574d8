// Stand-in for Minecraft's ProjectileEntity.
package net.minecraft;

import java.util.*;

public abstract class class_1676 extends class_1297 {
    private static final Random RANDOM = new Random();
    private class_1297 owner;
    private double vx, vy, vz;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public class_1297 method_24921() { return owner; }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double r = Math.PI / 180;
        method_7485(-Math.sin(yaw * r) * Math.cos(pitch * r), -Math.sin((pitch + roll) * r), Math.cos(yaw * r) * Math.cos(pitch * r), speed, divergence);
    }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double length = Math.sqrt(x * x + y * y + z * z);
        vx = (x / length + RANDOM.nextGaussian() * 0.0075 * divergence) * speed;
        vy = (y / length + RANDOM.nextGaussian() * 0.0075 * divergence) * speed;
        vz = (z / length + RANDOM.nextGaussian() * 0.0075 * divergence) * speed;
    }

    protected void method_7454(class_3966 hit) {}

    /**
     * Moves in straight steps of at most 0.1 blocks with no gravity or drag, and hits only living
     * entities inside a fixed 0.6 by 1.8 box at their position, unlike Minecraft's bounding-box
     * collision.
     */
    @Override
    public void method_5773() {
        int steps = (int) Math.ceil(Math.sqrt(vx * vx + vy * vy + vz * vz) / 0.1);
        for (int i = 1; i <= steps && !method_31481(); i++) {
            double x = method_23317() + vx * i / steps, y = method_23318() + vy * i / steps, z = method_23321() + vz * i / steps;
            for (class_1297 entity : List.copyOf(method_37908().entities)) {
                if (entity instanceof class_1309 && entity != owner && !entity.method_31481()
                        && Math.abs(entity.method_23317() - x) <= 0.3 && Math.abs(entity.method_23321() - z) <= 0.3
                        && y >= entity.method_23318() && y <= entity.method_23318() + 1.8) {
                    method_7454(new class_3966(entity));
                    break;
                }
            }
        }
        method_5814(method_23317() + vx, method_23318() + vy, method_23321() + vz);
    }
}
