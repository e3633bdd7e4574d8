/*
 * Shared AzureLib animation sequences for the guns; each plays the animation of that name from the
 * gun's loaded animation file.
 */
package net.milara.immersive_guns.animations;

import mod.azure.azurelib.core.animation.RawAnimation;

public class GunAnimations {
    /**
     * Idle and sprinting loop until replaced; the rest, except aim, play once.
     */
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    public static final RawAnimation FIRING = RawAnimation.begin().thenPlay("firing");
    public static final RawAnimation RELOAD = RawAnimation.begin().thenPlay("reload");
    /**
     * Stays on aim's last frame after playing instead of ending.
     */
    public static final RawAnimation AIM = RawAnimation.begin().thenPlayAndHold("aim");
    public static final RawAnimation AIM_FIRING = RawAnimation.begin().thenPlay("aim_firing");
    public static final RawAnimation SPRINTING = RawAnimation.begin().thenLoop("sprinting");
    public static final RawAnimation INSPECT = RawAnimation.begin().thenPlay("inspect");
    public static final RawAnimation UNLOAD = RawAnimation.begin().thenPlay("unload");
}
