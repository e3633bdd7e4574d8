// Stand-in for Minecraft's NBT numbers.
package net.minecraft;

public record class_2514(Number value) implements class_2520 {
    public String method_10714() { return value.toString(); }
}
