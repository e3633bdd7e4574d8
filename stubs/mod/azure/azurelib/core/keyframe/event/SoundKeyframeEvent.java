// Stand-in for AzureLib's SoundKeyframeEvent.
package mod.azure.azurelib.core.keyframe.event;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.keyframe.event.data.SoundKeyframeData;

public class SoundKeyframeEvent<T extends GeoAnimatable> {
    private final SoundKeyframeData keyframeData;

    public SoundKeyframeEvent(SoundKeyframeData keyframeData) { this.keyframeData = keyframeData; }

    public SoundKeyframeData getKeyframeData() { return keyframeData; }
}
