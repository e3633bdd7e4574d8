// Stand-in for Minecraft's NbtCompound; contains(key, type) asks for a number, as type 99 does.
package net.minecraft;

import java.util.*;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void method_10551(String key) { entries.remove(key); }

    public boolean method_10573(String key, int type) { return entries.get(key) instanceof class_2514; }

    public void method_10556(String key, boolean value) { entries.put(key, new class_2514((byte) (value ? 1 : 0))); }

    public void method_10569(String key, int value) { entries.put(key, new class_2514(value)); }

    public void method_10544(String key, long value) { entries.put(key, new class_2514(value)); }

    public void method_10582(String key, String value) { entries.put(key, new class_2519(value)); }

    public boolean method_10577(String key) { return number(key).byteValue() != 0; }

    public int method_10550(String key) { return number(key).intValue(); }

    public long method_10537(String key) { return number(key).longValue(); }

    public String method_10558(String key) { return entries.get(key) instanceof class_2519 string ? string.value() : ""; }

    private Number number(String key) { return entries.get(key) instanceof class_2514 number ? number.value() : 0; }

    /**
     * Copies only the top level, so nested compounds stay shared, whereas Minecraft copies every
     * element deeply.
     */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.entries.putAll(entries);
        return copy;
    }

    public String method_10714() {
        return entries.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue().method_10714()).collect(Collectors.joining(",", "{", "}"));
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 other && entries.equals(other.entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }
}
