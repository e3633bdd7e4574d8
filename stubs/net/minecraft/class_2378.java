// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10226(class_2378<V> registry, String id, T entry) {
        class_2960 identifier = new class_2960(id);
        if (registry.entries.putIfAbsent(identifier, entry) != null) throw new IllegalStateException("Duplicate id " + id);
        registry.ids.put(entry, identifier);
        return entry;
    }

    /**
     * Unregistered entries give null here; Minecraft's item registry gives its default air id
     * instead.
     */
    public class_2960 method_10221(T entry) { return ids.get(entry); }

    public T method_10223(class_2960 id) { return entries.get(id); }
}
