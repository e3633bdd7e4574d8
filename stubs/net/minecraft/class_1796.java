// Stand-in for Minecraft's ItemCooldownManager.
package net.minecraft;

import java.util.*;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public boolean method_7904(class_1792 item) { return ticksLeft.containsKey(item); }

    public void method_7906(class_1792 item, int ticks) { ticksLeft.put(item, ticks); }

    public void method_7903() { ticksLeft.replaceAll((item, ticks) -> ticks - 1); ticksLeft.values().removeIf(ticks -> ticks <= 0); }
}
