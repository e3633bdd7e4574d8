// Stand-in for AzureLib's SingletonGeoAnimatable.
package mod.azure.azurelib.animatable;

import java.util.function.*;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animation.AnimationController;
import net.minecraft.class_1297;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    static void registerSyncedAnimatable(GeoAnimatable animatable) {}

    /**
     * Triggers at once; AzureLib's server side instead sends it to tracking clients.
     */
    default void triggerAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        AnimationController<?> controller = getAnimatableInstanceCache().getManagerForId(instanceId).getAnimationControllers().get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    void createRenderer(Consumer<Object> consumer);

    Supplier<Object> getRenderProvider();
}
