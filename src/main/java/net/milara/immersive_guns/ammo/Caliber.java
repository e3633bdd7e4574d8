/*
 * Cartridge calibers, each with dimensions, a scaled velocity, a base damage and the ammo types it
 * supports. Building each constant registers one AmmoItem per listed type and caches it by type,
 * so registration runs once, when the enum class is first initialized. getItem and getItems only
 * read that cache.
 */
package net.milara.immersive_guns.ammo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

public enum Caliber {

    // Velocity is given in the constructor and divided by 100.0
    RUSSIAN_SHORT(7.62, 39, 710, 6.0, AmmoType.values()),  // Recreation of 7.62 x 39mm
    NATO(5.56, 45, 1200, 6.0, AmmoType.values()),           // Recreation of 5.56 x 45mm
    ACP(11.43, 23, 350, 6.0, AmmoType.NORMAL, AmmoType.TRACER, AmmoType.HOLLOWPOINT),
    PARABELLUM(9, 19, 600, 6.0, AmmoType.NORMAL, AmmoType.TRACER, AmmoType.HOLLOWPOINT);

    private final double diameter;
    private final double casingLength;
    private final double velocity;
    private final double baseDamage;
    private final Map<AmmoType, AmmoItem> cachedItem = new HashMap<>();

    Caliber(double diameter, double casingLength, double velocity, double baseDamage, AmmoType...ammoTypes) {
        this.diameter = diameter;
        this.casingLength = casingLength;
        // Example: NATO's 1200 becomes 12.0, and ACP's 350 becomes 3.5.
        this.velocity = velocity / 100.0;
        this.baseDamage = baseDamage;

        for (AmmoType type : ammoTypes) {
            // The id joins the lowercased constant names, so PARABELLUM with HOLLOWPOINT gives
            // immersive_guns:parabellum_hollowpoint_ammo.
            AmmoItem ammoItem = class_2378.method_10226(class_7923.field_41178, "immersive_guns:" + name().toLowerCase() + "_" + type.name().toLowerCase() + "_ammo", new AmmoItem(this, type));
            cachedItem.put(type, ammoItem);
        }
    }

    public double getVelocity() {
        return velocity;
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    /**
     * Returns null for a type the caliber does not list, such as ACP with INCENDIARY.
     */
    public AmmoItem getItem(AmmoType ammoType) {
        return cachedItem.get(ammoType);
    }

    /**
     * Items come in HashMap iteration order, not in the order the types were declared.
     */
    public List<AmmoItem> getItems() {
        return cachedItem.values().stream().toList();
    }

}
