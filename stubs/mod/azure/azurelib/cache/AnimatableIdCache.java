// Stand-in for AzureLib's AnimatableIdCache.
package mod.azure.azurelib.cache;

import net.minecraft.class_3218;

public class AnimatableIdCache {
    private static long nextId;

    /**
     * Ignores the world; AzureLib keeps a saved counter per world.
     */
    public static long getFreeId(class_3218 world) { return nextId++; }
}
