// Stand-in for AzureLib's GeoModel.
package mod.azure.azurelib.model;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animation.Animation;
import net.minecraft.class_2960;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<class_2960, JsonObject> ANIMATION_FILES = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public Animation getAnimation(T animatable, String name) {
        // The JSON is read from the classpath once per resource and kept for good, not through the
        // game's resource reload.
        JsonObject animation = ANIMATION_FILES.computeIfAbsent(getAnimationResource(animatable), id -> JsonParser.parseReader(new InputStreamReader(
                GeoModel.class.getResourceAsStream("/assets/" + id.method_12836() + "/" + id.method_12832()))).getAsJsonObject())
                .getAsJsonObject("animations").getAsJsonObject(name);
        TreeMap<Double, String> sounds = new TreeMap<>();
        if (animation.has("sound_effects")) animation.getAsJsonObject("sound_effects").entrySet().forEach(e ->
                sounds.put(Double.parseDouble(e.getKey()) * 20, e.getValue().getAsJsonObject().get("effect").getAsString()));
        return new Animation(name, animation.get("animation_length").getAsDouble() * 20, sounds);
    }
}
