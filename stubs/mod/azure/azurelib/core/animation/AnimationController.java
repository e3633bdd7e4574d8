// Stand-in for AzureLib's AnimationController.
package mod.azure.azurelib.core.animation;

import java.util.*;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.keyframe.event.SoundKeyframeEvent;
import mod.azure.azurelib.core.keyframe.event.data.SoundKeyframeData;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private SoundKeyframeHandler<T> soundKeyframeHandler;
    private AnimationProcessor.QueuedAnimation currentAnimation;
    private State animationState = State.STOPPED;
    private double tick;

    /**
     * The transitionTickTime argument is ignored, so this stub switches animations with no
     * blending, unlike AzureLib.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() { return name; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public AnimationController<T> setSoundKeyframeHandler(SoundKeyframeHandler<T> handler) {
        soundKeyframeHandler = handler;
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        if (currentAnimation == null || !currentAnimation.animation().name().equals(animation.name)) {
            currentAnimation = new AnimationProcessor.QueuedAnimation(new Animation(animation.name, -1, null), animation.loopType);
            forceAnimationReset();
        }
        return true;
    }

    public void forceAnimationReset() {
        tick = 0;
        animationState = State.RUNNING;
    }

    public boolean isPlayingTriggeredAnimation() { return currentAnimation != null; }

    public AnimationProcessor.QueuedAnimation getCurrentAnimation() { return currentAnimation; }

    public State getAnimationState() { return animationState; }

    public void process(GeoModel<T> model) {
        // The PlayState returned by the handler is ignored in this stub, whereas in AzureLib a
        // STOP result halts the controller.
        stateHandler.handle(new AnimationState<>(this));
        if (animationState != State.RUNNING) return;
        Animation animation = currentAnimation.animation();
        if (animation.length() < 0) {
            animation = model.getAnimation(animatable, animation.name());
            currentAnimation = new AnimationProcessor.QueuedAnimation(animation, currentAnimation.loopType());
        }
        double from = tick++;
        animation.sounds().subMap(from, true, tick, false).values()
                .forEach(sound -> soundKeyframeHandler.handle(new SoundKeyframeEvent<>(new SoundKeyframeData(sound))));
        if (tick >= animation.length()) {
            if (currentAnimation.loopType() == Animation.LoopType.LOOP) tick = 0;
            else animationState = State.PAUSED;
        }
    }

    public enum State { RUNNING, PAUSED, STOPPED }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public interface SoundKeyframeHandler<A extends GeoAnimatable> {
        void handle(SoundKeyframeEvent<A> event);
    }
}
