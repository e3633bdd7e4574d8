// Stand-in for AzureLib's GeoItem.
package mod.azure.azurelib.animatable;

import java.util.function.Supplier;
import mod.azure.azurelib.cache.AnimatableIdCache;
import net.minecraft.*;

public interface GeoItem extends SingletonGeoAnimatable {
    static Supplier<Object> makeRenderer(GeoItem item) {
        Object[] renderProvider = new Object[1];
        return () -> {
            if (renderProvider[0] == null) item.createRenderer(provider -> renderProvider[0] = provider);
            return renderProvider[0];
        };
    }

    static long getId(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt == null ? Long.MAX_VALUE : nbt.method_10537("AzureLibID");
    }

    static long getOrAssignId(class_1799 stack, class_3218 world) {
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10573("AzureLibID", 99)) nbt.method_10544("AzureLibID", AnimatableIdCache.getFreeId(world));
        return nbt.method_10537("AzureLibID");
    }
}
