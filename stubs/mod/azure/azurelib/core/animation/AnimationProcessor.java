// Stand-in for AzureLib's AnimationProcessor.
package mod.azure.azurelib.core.animation;

public class AnimationProcessor {
    public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {}
}
