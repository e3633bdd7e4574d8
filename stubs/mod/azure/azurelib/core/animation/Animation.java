// Stand-in for AzureLib's Animation.
package mod.azure.azurelib.core.animation;

import java.util.NavigableMap;

public record Animation(String name, double length, NavigableMap<Double, String> sounds) {
    public enum LoopType { PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP }
}
