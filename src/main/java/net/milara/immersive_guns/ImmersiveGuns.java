/*
 * Common entry point Fabric runs at start: loading ModItems registers the sounds, magazines, guns
 * and ammo, then the bullet entity type is registered, then the packet receivers are set up.
 */
package net.milara.immersive_guns;

import net.fabricmc.api.ModInitializer;
import net.milara.immersive_guns.entity.projectile.BulletProjectileEntity;
import net.milara.immersive_guns.item.ModItems;
import net.milara.immersive_guns.net.ImmersiveGunsNetworkManager;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ImmersiveGuns implements ModInitializer {
    public static final String MOD_ID = "immersive_guns";

    @Override
    public void onInitialize() {
        ModItems.registerModItems();
        // BULLET is built when BulletProjectileEntity loads; this only registers it.
        class_2378.method_10226(class_7923.field_41177, MOD_ID + ":bullet", BulletProjectileEntity.BULLET);
        ImmersiveGunsNetworkManager.setupNetworkingManager();
    }
}
