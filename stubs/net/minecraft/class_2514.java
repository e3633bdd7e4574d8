// Stand-in for Minecraft's NBT numbers.
package net.minecraft;

import java.util.List;

public record class_2514(Number value) implements class_2520 {
    private static final List<Class<?>> TYPES = List.of(Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class);

    public String method_10714() { return value + List.of("b", "s", "", "L", "f", "d").get(method_10711() - 1); }

    public byte method_10711() { return (byte) (TYPES.indexOf(value.getClass()) + 1); }
}
