// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import com.mojang.serialization.*;
import java.util.*;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        public <T> DataResult<T> encode(class_1799 stack, DynamicOps<T> ops, T prefix) {
            Map<T, T> map = new LinkedHashMap<>();
            map.put(ops.createString("id"), ops.createString(class_7923.field_41178.method_10221(stack.item).toString()));
            map.put(ops.createString("Count"), ops.createNumeric((byte) stack.count));
            if (stack.nbt != null) map.put(ops.createString("tag"), class_2509.field_11560.convertTo(ops, stack.nbt));
            return DataResult.success(ops.createMap(map));
        }
    };

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    /**
     * An empty stack gives null here, unlike Minecraft, which returns the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7934(int amount) { count -= amount; }

    public void method_7933(int amount) { count += amount; }

    public int method_7914() { return item.method_7882(); }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7969() { return nbt; }

    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }

    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return !a.method_7960() && a.item == b.item && Objects.equals(a.nbt, b.nbt);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7960() ? b.method_7960() : method_31577(a, b) && a.count == b.count;
    }
}
