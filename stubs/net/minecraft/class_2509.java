// Stand-in for Minecraft's NbtOps.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.stream.Stream;

public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    /**
     * Gives a new empty compound, while Minecraft's NbtOps gives the end tag here; empty() below
     * passes that on.
     */
    public class_2520 method_10668() { return new class_2487(); }

    public class_2520 empty() { return method_10668(); }

    public class_2520 createString(String value) { return new class_2519(value); }

    public class_2520 createNumeric(Number value) { return new class_2514(value); }

    public class_2520 createMap(Map<class_2520, class_2520> map) {
        class_2487 compound = new class_2487();
        map.forEach((key, value) -> compound.method_10566(((class_2519) key).value(), value));
        return compound;
    }

    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 string ? DataResult.success(string.value()) : DataResult.error("Wrong type");
    }

    public DataResult<Number> getNumberValue(class_2520 input) {
        return input instanceof class_2514 number ? DataResult.success(number.value()) : DataResult.error("Wrong type");
    }

    public DataResult<Stream<Pair<class_2520, class_2520>>> getMapValues(class_2520 input) {
        return input instanceof class_2487 compound
                ? DataResult.success(compound.entries.entrySet().stream().map(e -> Pair.of(createString(e.getKey()), e.getValue())))
                : DataResult.error("Wrong type");
    }
}
