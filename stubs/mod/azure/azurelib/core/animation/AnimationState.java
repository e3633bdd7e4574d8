// Stand-in for AzureLib's AnimationState.
package mod.azure.azurelib.core.animation;

import mod.azure.azurelib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final AnimationController<T> controller;

    AnimationState(AnimationController<T> controller) { this.controller = controller; }

    public AnimationController<T> getController() { return controller; }
}
