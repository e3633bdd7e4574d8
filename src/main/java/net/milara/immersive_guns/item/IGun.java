/*
 * Contract for gun items: loading, unloading and firing, recoil, default NBT and the inspect,
 * sprint and aim animations, each acting on the given gun item stack.
 */
package net.milara.immersive_guns.item;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public interface IGun {
    void triggerInspectAnimation(class_1799 gunItemStack);

    void loadWeapon(class_1657 entity, class_1799 gunItemStack);

    /**
     * Takes the stack before the player, the reverse of loadWeapon.
     */
    void unloadWeapon(class_1799 gunItemStack, class_1657 entity);

    void serializeCompound(class_2487 nbtCompound, class_1799 stack);

    void shoot(class_1937 world, class_1657 user, class_1799 itemStack);

    void toggleSprint(class_1799 stack, boolean sprint, class_3218 world, class_1657 player);

    void aimAnimation(class_1799 stack, boolean aim, class_3218 world, class_1657 player);

    float getRecoilX(class_1799 stack);

    float getRecoilY(class_1799 stack);

    void setDefaultNBT(class_1799 stack);
}
