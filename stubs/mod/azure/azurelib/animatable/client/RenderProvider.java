// Stand-in for AzureLib's RenderProvider.
package mod.azure.azurelib.animatable.client;

import net.minecraft.class_756;

public interface RenderProvider {
    class_756 getCustomRenderer();
}
