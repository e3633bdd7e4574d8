/*
 * Inventory lookups for guns and magazines: every query scans the player's inventory slots in
 * index order, so the lowest slot wins, and the finders return null when nothing matches.
 */
package net.milara.immersive_guns.util;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.milara.immersive_guns.ammo.AmmoItem;
import net.milara.immersive_guns.ammo.Caliber;
import net.milara.immersive_guns.item.MagazineItem;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

public class InventoryUtil {

    private static Stream<class_1799> stacks(class_1657 player) {
        class_1661 inventory = player.method_31548();
        // Includes empty slots; their item never passes the checks below.
        return IntStream.range(0, inventory.method_5439()).mapToObj(inventory::method_5438);
    }

    @Nullable
    public static class_1799 getFirstAmmoStackForCaliber(class_1657 player, Caliber caliber) {
        return stacks(player).filter(stack -> stack.method_7909() instanceof AmmoItem ammoItem && ammoItem.getCaliber() == caliber)
                .findFirst().orElse(null);
    }

    public static boolean containsMagazineToLoad(class_1657 player, MagazineItem magazineItem) {
        // Matches only that exact magazine item, whereas the finder below accepts any magazine of
        // the same caliber.
        return stacks(player).anyMatch(stack -> stack.method_7909() == magazineItem);
    }

    @Nullable
    public static class_1799 getFirstMagazineStackForCaliber(class_1657 player, MagazineItem magazineItem) {
        // Ignores how many rounds the magazine holds, so the first same-caliber magazine is
        // returned even when empty.
        return stacks(player).filter(stack -> stack.method_7909() instanceof MagazineItem magazine && magazine.caliber == magazineItem.caliber)
                .findFirst().orElse(null);
    }

    public static void removeItemFromInventory(class_1657 player, class_1799 stack) {
        player.method_31548().method_7378(stack);
    }

    public static void addToInventory(class_1657 player, class_1799 stack) {
        player.method_31548().method_7398(stack);
    }
}
