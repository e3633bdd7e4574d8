// Stand-in for AzureLib's GeoItemRenderer.
package mod.azure.azurelib.renderer;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;
import net.minecraft.*;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

    public GeoModel<T> getGeoModel() { return model; }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3166(class_1799 stack) {
        // Only advances each controller one tick per call; nothing is drawn.
        T animatable = (T) stack.method_7909();
        animatable.getAnimatableInstanceCache().<T>getManagerForId(GeoItem.getId(stack)).getAnimationControllers().values()
                .forEach(controller -> controller.process(model));
    }
}
