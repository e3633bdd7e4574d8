/*
 * Registers the mod's sounds, magazines and guns as static fields, so they exist once the class
 * loads. Fields initialise top to bottom, and each gun reads the sound fields and its magazine, so
 * sounds and magazines must stay declared above the guns or the guns would be built with nulls.
 * Every gun takes its damage from its magazine's caliber.
 */
package net.milara.immersive_guns.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.milara.immersive_guns.ammo.Caliber;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_3414 GUN_RELOAD_START = registerSound("gun_reload_start");
    public static final class_3414 GUN_MAG_OUT = registerSound("gun_mag_out");
    public static final class_3414 GUN_MAG_IN = registerSound("gun_mag_in");
    public static final class_3414 GUN_RELOAD_END = registerSound("gun_reload_end");
    public static final class_3414 GUN_SHOOT = registerSound("gun_shoot");
    public static final class_3414 GUN_POST_SHOOT = registerSound("gun_post_shoot");

    /**
     * Capacity first, then the caliber of ammo the magazine accepts.
     */
    public static final MagazineItem RUSSIAN_SHORT_MAGAZINE = register("russian_short_magazine", new MagazineItem(30, Caliber.RUSSIAN_SHORT));
    public static final MagazineItem NATO_MAGAZINE = register("nato_magazine", new MagazineItem(20, Caliber.NATO));
    public static final MagazineItem ACP_MAGAZINE = register("acp_magazine", new MagazineItem(7, Caliber.ACP));
    public static final MagazineItem PARABELLUM_MAGAZINE = register("parabellum_magazine", new MagazineItem(30, Caliber.PARABELLUM));

    /**
     * Rate of fire and reload cooldown count ticks: the rifle's 2 and 50 show in its tooltip as
     * RPM 600 (1200 / 2) and 2.5s (50 / 20).
     */
    public static final MagazineGunItem RIFLE = registerGun("rifle", 2, 50, new float[]{1.0f, 2.0f}, false, MagazineGunItem.FiringType.AUTO, RUSSIAN_SHORT_MAGAZINE);
    public static final MagazineGunItem MARKSMAN_RIFLE = registerGun("marksman_rifle", 8, 60, new float[]{0.5f, 3.0f}, true, MagazineGunItem.FiringType.SEMI_AUTO, NATO_MAGAZINE);
    public static final MagazineGunItem PISTOL = registerGun("pistol", 4, 30, new float[]{0.5f, 1.5f}, false, MagazineGunItem.FiringType.SEMI_AUTO, ACP_MAGAZINE);
    public static final MagazineGunItem SMG = registerGun("smg", 2, 40, new float[]{0.8f, 1.2f}, false, MagazineGunItem.FiringType.AUTO, PARABELLUM_MAGAZINE);

    // loading this class registers the sounds, the magazines and the guns, and the calibers their ammo
    public static void registerModItems() {}

    private static <T extends class_1792> T register(String id, T item) {
        // Returns the item it registered, so each field holds the registered instance.
        return class_2378.method_10226(class_7923.field_41178, "immersive_guns:" + id, item);
    }

    private static MagazineGunItem registerGun(String id, int rateOfFire, int reloadCooldown, float[] recoil, boolean scoped,
            MagazineGunItem.FiringType firingType, MagazineItem magazineItem) {
        // Every gun gets the animation ID "gun"; the rifle's damage is the RUSSIAN_SHORT base
        // damage, shown as 6.0 in its tooltip.
        return register(id, new MagazineGunItem(new FabricItemSettings(), id, "gun", (float) magazineItem.caliber.getBaseDamage(),
                rateOfFire, reloadCooldown, recoil, 1, MagazineGunItem.LoadingType.MAGAZINE, GUN_RELOAD_START, GUN_MAG_OUT, GUN_MAG_IN,
                GUN_RELOAD_END, GUN_SHOOT, GUN_POST_SHOOT, scoped, scoped, firingType, magazineItem));
    }

    private static class_3414 registerSound(String id) {
        // The sound event's identifier and its registry key are the same, immersive_guns:<id>.
        return class_2378.method_10226(class_7923.field_41172, "immersive_guns:" + id, class_3414.method_47908(new class_2960("immersive_guns", id)));
    }
}
