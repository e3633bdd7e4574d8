/*
 * Item renderer for guns: model and texture paths come from the identifier given, the animation
 * path from the gun item.
 */
package net.milara.immersive_guns.client.render;

import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.renderer.GeoItemRenderer;
import net.milara.immersive_guns.item.MagazineGunItem;
import net.minecraft.class_2960;

public class GunRenderer extends GeoItemRenderer<MagazineGunItem> {

    public GunRenderer(class_2960 id) {
        super(new GeoModel<>() {
            @Override
            public class_2960 getModelResource(MagazineGunItem gun) {
                // immersive_guns:rifle gives geo/item/rifle.geo.json here and
                // textures/item/rifle.png below, in the same namespace.
                return new class_2960(id.method_12836(), "geo/item/" + id.method_12832() + ".geo.json");
            }

            @Override
            public class_2960 getTextureResource(MagazineGunItem gun) {
                return new class_2960(id.method_12836(), "textures/item/" + id.method_12832() + ".png");
            }

            @Override
            public class_2960 getAnimationResource(MagazineGunItem gun) {
                // The path uses the gun's animation ID, so guns sharing one, as all of ModItems'
                // guns do, share animations/item/gun.animation.json.
                return new class_2960(id.method_12836(), "animations/item/" + gun.getAnimationID() + ".animation.json");
            }
        });
    }
}
