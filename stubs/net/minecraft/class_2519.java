// Stand-in for Minecraft's NbtString.
package net.minecraft;

public record class_2519(String value) implements class_2520 {
    /**
     * Quotes and escapes, where Minecraft's asString returns the bare text.
     */
    public String method_10714() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
