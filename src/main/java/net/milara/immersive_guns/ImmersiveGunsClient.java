package net.milara.immersive_guns;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.milara.immersive_guns.entity.projectile.BulletProjectileEntity;
import net.milara.immersive_guns.net.ImmersiveGunsNetworkManager;
import net.minecraft.class_304;
import net.minecraft.class_6344;

public class ImmersiveGunsClient implements ClientModInitializer {
    public static class_304 reloadToggle;
    public static class_304 unloadKey;

    @Override
    public void onInitializeClient() {
        // GLFW key codes: R and V
        reloadToggle = KeyBindingHelper.registerKeyBinding(new class_304("key.immersive_guns.reload", 82, "category.immersive_guns"));
        unloadKey = KeyBindingHelper.registerKeyBinding(new class_304("key.immersive_guns.unload", 86, "category.immersive_guns"));
        ImmersiveGunsNetworkManager.setupClientNetworkingManager();
        EntityRendererRegistry.register(BulletProjectileEntity.BULLET, class_6344::new);
    }
}
