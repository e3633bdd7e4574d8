// Stand-in for Minecraft's Text.
package net.minecraft;

public class class_2561 {
    protected final String text;

    protected class_2561(String text) { this.text = text; }

    /**
     * getString gives back the bare key, while Minecraft looks it up in the current language.
     */
    public static class_5250 method_43471(String key) { return new class_5250(key); }

    public String getString() { return text; }
}
