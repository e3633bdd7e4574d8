/*
 * Projectile fired by guns: it copies its round's damage, flies along the shooter's facing at the
 * caliber's velocity and, on hitting an entity, deals that damage and removes itself.
 */
package net.milara.immersive_guns.entity.projectile;

import net.milara.immersive_guns.ammo.AmmoItem;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

public class BulletProjectileEntity extends class_1676 {
    /**
     * ImmersiveGuns registers this type as immersive_guns:bullet.
     */
    public static final class_1299<BulletProjectileEntity> BULLET = class_1299.class_1300.<BulletProjectileEntity>method_5903(
            BulletProjectileEntity::new, class_1311.field_17715).method_17687(0.25f, 0.25f).method_5905("bullet");

    private double damage;

    /**
     * Used by the entity type's factory; damage stays at its default 0.0.
     */
    public BulletProjectileEntity(class_1299<BulletProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public BulletProjectileEntity(class_1309 owner, class_1937 world, AmmoItem ammoItem, int pelletCount) {
        super(BULLET, world);
        this.damage = ammoItem.getDamage();
        method_7432(owner);
        // A spread of 6.0 applies only when more than one pellet is fired; a single bullet flies
        // without spread.
        method_24919(owner, owner.method_36455(), owner.method_36454(), 0.0f, (float) ammoItem.getCaliber().getVelocity(), pelletCount > 1 ? 6.0f : 0.0f);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        entityHitResult.method_17782().method_5643(method_48923().method_48811(this, method_24921()), (float) damage);
        method_31472();
    }
}
