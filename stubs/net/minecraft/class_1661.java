// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1657 player;
    private final class_1799[] main = new class_1799[36];
    public class_1799 field_7544 = class_1799.field_8037;
    public int field_7545;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(main, class_1799.field_8037);
    }

    public int method_5439() { return main.length; }

    public class_1799 method_5438(int slot) { return main[slot]; }

    public void method_5447(int slot, class_1799 stack) { main[slot] = stack; }

    public class_1799 method_7391() { return main[field_7545]; }

    /**
     * Merges into matching slots, then empty ones, giving the held slot no priority.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (class_1799.method_31577(main[i], stack)) {
                int moved = Math.min(stack.method_7947(), main[i].method_7914() - main[i].method_7947());
                main[i].method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (main[i].method_7960()) {
                main[i] = stack.method_7972();
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    public void method_7398(class_1799 stack) {
        // Leftovers go to the world's dropped list, not into an item entity.
        if (!method_7394(stack)) player.method_37908().dropped.add(stack);
    }

    public void method_7378(class_1799 stack) {
        for (int i = 0; i < main.length; i++) if (main[i] == stack) main[i] = class_1799.field_8037;
    }
}
