// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public abstract class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public boolean method_8608() { return field_9236; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Only records the sound; position, category, volume and pitch are ignored.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
