// Stand-in for DataFixerUpper's JsonOps.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.Pair;
import java.util.Map;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() { return JsonNull.INSTANCE; }

    public JsonElement createString(String value) { return new JsonPrimitive(value); }

    public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }

    public JsonElement createMap(Map<JsonElement, JsonElement> map) {
        JsonObject object = new JsonObject();
        map.forEach((k, v) -> object.add(k.getAsString(), v));
        return object;
    }

    public DataResult<String> getStringValue(JsonElement input) {
        return input.isJsonPrimitive() ? DataResult.success(input.getAsString()) : DataResult.error("Wrong type");
    }

    public DataResult<Number> getNumberValue(JsonElement input) {
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber()
                ? DataResult.success(input.getAsNumber()) : DataResult.error("Wrong type");
    }

    public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement input) {
        return input.isJsonObject()
                ? DataResult.success(input.getAsJsonObject().entrySet().stream().map(e -> Pair.of(createString(e.getKey()), e.getValue())))
                : DataResult.error("Wrong type");
    }
}
