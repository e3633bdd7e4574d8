// Stand-in for AzureLib's SoundKeyframeData.
package mod.azure.azurelib.core.keyframe.event.data;

public record SoundKeyframeData(String getSound) {}
