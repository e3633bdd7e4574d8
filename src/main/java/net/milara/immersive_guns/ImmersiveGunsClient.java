/*
 * Client entry point: it registers four key bindings under one controls category, sets up the
 * client packet receivers and gives the bullet entity type a renderer.
 */
package net.milara.immersive_guns;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.milara.immersive_guns.entity.projectile.BulletProjectileEntity;
import net.milara.immersive_guns.net.ImmersiveGunsNetworkManager;
import net.minecraft.class_304;
import net.minecraft.class_6344;

public class ImmersiveGunsClient implements ClientModInitializer {
    /**
     * Each key field stays null until onInitializeClient has run.
     */
    public static class_304 reloadKey;
    public static class_304 unloadKey;
    public static class_304 aimKey;
    public static class_304 inspectKey;
    /**
     * Static and shared by all client code; nothing in this file writes it, so it starts false.
     */
    public static boolean isAiming;

    @Override
    public void onInitializeClient() {
        // GLFW key codes: R, V, C and I
        reloadKey = KeyBindingHelper.registerKeyBinding(new class_304("key.immersive_guns.reload", 82, "category.immersive_guns"));
        unloadKey = KeyBindingHelper.registerKeyBinding(new class_304("key.immersive_guns.unload", 86, "category.immersive_guns"));
        aimKey = KeyBindingHelper.registerKeyBinding(new class_304("key.immersive_guns.aim", 67, "category.immersive_guns"));
        inspectKey = KeyBindingHelper.registerKeyBinding(new class_304("key.immersive_guns.inspect", 73, "category.immersive_guns"));
        ImmersiveGunsNetworkManager.setupClientNetworkingManager();
        EntityRendererRegistry.register(BulletProjectileEntity.BULLET, class_6344::new);
    }
}
