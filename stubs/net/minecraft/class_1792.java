// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}

    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {}

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

    /**
     * Always 0 here; Minecraft derives the bar from the stack's damage.
     */
    public int method_31571(class_1799 stack) { return 0; }

    public int method_7841() { return maxDamage; }

    public int method_7882() { return maxCount; }

    public class_1799 method_7854() { return new class_1799(this); }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        /**
         * Rarity is ignored here, unlike Minecraft, which stores it.
         */
        public class_1793 method_7894(class_1814 rarity) { return this; }
    }
}
