// Stand-in for AzureLib's RawAnimation.
package mod.azure.azurelib.core.animation;

public final class RawAnimation {
    String name;
    Animation.LoopType loopType;

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String animationName) { return then(animationName, Animation.LoopType.PLAY_ONCE); }

    public RawAnimation thenLoop(String animationName) { return then(animationName, Animation.LoopType.LOOP); }

    public RawAnimation thenPlayAndHold(String animationName) { return then(animationName, Animation.LoopType.HOLD_ON_LAST_FRAME); }

    /**
     * Keeps only the last stage, while AzureLib queues every stage in order.
     */
    private RawAnimation then(String animationName, Animation.LoopType loopType) {
        name = animationName;
        this.loopType = loopType;
        return this;
    }
}
