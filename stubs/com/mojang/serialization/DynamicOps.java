// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.*;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createString(String value);

    T createNumeric(Number value);

    T createMap(Map<T, T> map);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    /**
     * DataFixerUpper has each ops class implement this; here only maps, numbers and strings
     * convert.
     */
    default <U> U convertTo(DynamicOps<U> outOps, T input) {
        Optional<Stream<Pair<T, T>>> entries = getMapValues(input).result();
        if (entries.isPresent()) {
            Map<U, U> map = new LinkedHashMap<>();
            entries.get().forEach(p -> map.put(convertTo(outOps, p.getFirst()), convertTo(outOps, p.getSecond())));
            return outOps.createMap(map);
        }
        return getNumberValue(input).result().map(outOps::createNumeric)
                .orElseGet(() -> outOps.createString(getStringValue(input).result().orElse("")));
    }
}
