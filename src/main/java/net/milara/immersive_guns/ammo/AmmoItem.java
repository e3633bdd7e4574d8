/*
 * One ammunition item that pairs a caliber with an ammo type, stacks to 64, and gets its damage
 * from both.
 */
package net.milara.immersive_guns.ammo;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;

public class AmmoItem extends class_1792 {

    private final Caliber caliber;
    private final AmmoType ammoType;

    public AmmoItem(Caliber caliber, AmmoType ammoType) {
        super(new FabricItemSettings().maxCount(64));
        this.caliber = caliber;
        this.ammoType = ammoType;
    }

    public AmmoType getAmmoType() {
        return ammoType;
    }

    public Caliber getCaliber() {
        return caliber;
    }

    /**
     * Caliber base damage plus the type's modifier; for example 6.0 with HOLLOWPOINT (+2) gives
     * 8.0, and with INCENDIARY (-1) gives 5.0.
     */
    public double getDamage() {
        return caliber.getBaseDamage() + ammoType.getDamageModifier();
    }

}
