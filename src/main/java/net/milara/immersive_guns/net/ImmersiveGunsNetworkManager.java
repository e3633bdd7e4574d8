/*
 * Registers the mod's packet handlers: server receivers that act on the gun held in the main hand
 * (reload, unload, aim, sprint), and client receivers that apply recoil and play gun animations.
 * Server handlers share state through NBT flags on the held stack ("isReloading", "isUnloading",
 * "isAiming") before calling into MagazineGunItem. Client handlers read the packet first and then
 * hand the work to the client thread with execute.
 */
package net.milara.immersive_guns.net;

import mod.azure.azurelib.animatable.GeoItem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.milara.immersive_guns.item.MagazineGunItem;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public class ImmersiveGunsNetworkManager {
    /**
     * Each id names one channel: the server listens on reload, unload, aim and sprint, and the
     * client listens on recoil and play_animation.
     */
    public static final class_2960 RECOIL_PACKET_ID = new class_2960("immersive_guns", "recoil");
    public static final class_2960 RELOAD_PACKET_ID = new class_2960("immersive_guns", "reload");
    public static final class_2960 UNLOAD_PACKET_ID = new class_2960("immersive_guns", "unload");
    public static final class_2960 GUN_AIM_PACKET_ID = new class_2960("immersive_guns", "aim");
    public static final class_2960 GUN_SPRINT_PACKET_ID = new class_2960("immersive_guns", "sprint");
    public static final class_2960 PLAY_ANIMATION_PACKET_ID = new class_2960("immersive_guns", "play_animation");

    /**
     * Each server handler acts only when the main-hand item is a MagazineGunItem, so a packet that
     * arrives after the gun is switched away does nothing.
     */
    public static void setupNetworkingManager() {
        ServerPlayNetworking.registerGlobalReceiver(RELOAD_PACKET_ID, (server, player, serverPlayNetworkHandler, buf, packetSender) -> {
            class_1792 item = player.method_6047().method_7909();
            if (item instanceof MagazineGunItem i) {
                class_1799 stack = player.method_6047();
                // The "isAiming" flag must be read for the animation choice before the next lines
                // clear it; if the order were swapped, an aiming player would always get
                // "reload_start".
                stack.method_7948().method_10556("isReloading", buf.readBoolean());
                // The stack gets an animation id here if it has none, so triggerAnim targets this
                // stack's own animation instance.
                long id = GeoItem.getOrAssignId(stack, (class_3218)player.method_37908());
                i.triggerAnim(player, id, "controller", stack.method_7948().method_10577("isAiming") ? "aim_reload_start" : "reload_start");
                stack.method_7948().method_10556("isAiming", false); // reloading resets the aim
                i.loadWeapon(player, stack);
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(UNLOAD_PACKET_ID, (server, player, serverPlayNetworkHandler, buf, packetSender) -> {
            class_1792 item = player.method_6047().method_7909();
            if (item instanceof MagazineGunItem i) {
                class_1799 stack = player.method_6047();
                stack.method_7948().method_10556("isUnloading", buf.readBoolean());
                long id = GeoItem.getOrAssignId(stack, (class_3218)player.method_37908());
                // An aiming player gets "aim_reload_start" here too; otherwise the plain "unload"
                // animation plays.
                i.triggerAnim(player, id, "controller", stack.method_7948().method_10577("isAiming") ? "aim_reload_start" : "unload");
                stack.method_7948().method_10556("isAiming", false); // unloading resets the aim
                i.unloadWeapon(stack, player);
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(GUN_AIM_PACKET_ID, (server, player, serverPlayNetworkHandler, buf, packetSender) -> {
            class_1792 item = player.method_6047().method_7909();
            if (item instanceof MagazineGunItem i) {
                boolean isAiming = buf.readBoolean();
                // Sprinting is stopped before the aim animation starts, so the player cannot aim
                // while sprinting.
                player.method_5728(false); // conquer sprint-shoot
                i.aimAnimation(player.method_6047(), isAiming, (class_3218) player.method_37908(), player);
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(GUN_SPRINT_PACKET_ID, (server, player, serverPlayNetworkHandler, buf, packetSender) -> {
            buf.method_10819(); // the sent stack is read to keep the packet layout; the held stack is used
            class_1799 stack = player.method_6047();
            class_1792 item = stack.method_7909();
            if (item instanceof MagazineGunItem i) {
                class_1937 world = player.method_37908();
                // The sprint flag is read only when the world is a server world; otherwise it
                // stays unread.
                if (world instanceof class_3218) i.toggleSprint(stack, buf.readBoolean(), (class_3218) world, player);
            }
        });
    }

    public static void setupClientNetworkingManager() {
        ClientPlayNetworking.registerGlobalReceiver(RECOIL_PACKET_ID, (client, handler, buf, sender) -> {
            // Reads must follow the sender's layout: a float, then a double.
            float verticalKick = buf.readFloat();
            double horizontalKick = buf.readDouble();
            client.execute(()-> {
                if (client.field_1724 != null) {
                    // Both kicks are scaled by five, and the vertical kick is negated; a vertical
                    // kick of 2 passes -10 as the pitch change.
                    client.field_1724.method_5872(horizontalKick*5, -verticalKick*5);
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(PLAY_ANIMATION_PACKET_ID, (client, handler, buf, sender) -> {
            // The name and id are read before execute, while the buffer is still in use; the task
            // then runs on the client thread.
            String animationName = buf.method_19772();
            long id = buf.readLong();
            client.execute(()-> {
                class_1792 item = client.field_1724.method_6047().method_7909();
                if (item instanceof MagazineGunItem i) {
                    // If the held gun's controller is already playing the named animation, it is
                    // reset so that it plays again from the start; otherwise the animation is
                    // triggered fresh.
                    if (i.getAnimatableInstanceCache().getManagerForId(id)
                            .getAnimationControllers().get("controller")
                            .getCurrentAnimation().animation().name().equals(animationName)) {
                        i.getAnimatableInstanceCache().getManagerForId(id)
                                .getAnimationControllers().get("controller")
                                .forceAnimationReset();
                    } else {
                        i.getAnimatableInstanceCache().getManagerForId(id)
                                .getAnimationControllers().get("controller")
                                .tryTriggerAnimation(animationName);
                    }
                }
            });
        });
    }
}
