// Stand-in for AzureLib's AzureLibUtil.
package mod.azure.azurelib.util;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;

public final class AzureLibUtil {
    /**
     * Always builds one plain cache kind; AzureLib picks a singleton or instanced cache by
     * animatable type.
     */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) { return new AnimatableInstanceCache(animatable); }
}
