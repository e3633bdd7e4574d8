// Stand-in for AzureLib's AnimatableManager.
package mod.azure.azurelib.core.animation;

import java.util.*;
import mod.azure.azurelib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar()); }

    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

    public class ControllerRegistrar {
        @SuppressWarnings("unchecked")
        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> controller : added) controllers.put(controller.getName(), (AnimationController<T>) controller);
            return this;
        }
    }
}
