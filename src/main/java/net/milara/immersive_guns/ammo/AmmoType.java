/*
 * Ammunition variants, each with an additive damage modifier that AmmoItem adds to its caliber's
 * base damage.
 */
package net.milara.immersive_guns.ammo;

public enum AmmoType {

    NORMAL(0),              // Generic projectile
    TRACER(0),
    /**
     * A negative modifier lowers damage below the caliber base.
     */
    INCENDIARY(-1),
    FULLMETALJACKET(1),
    HOLLOWPOINT(2);

    private final double damageModifier;

    AmmoType(double damageModifier) {
        this.damageModifier = damageModifier;
    }

    public double getDamageModifier() {
        return damageModifier;
    }

}
