package net.milara.immersive_guns.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Stack;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.milara.immersive_guns.ammo.AmmoItem;
import net.milara.immersive_guns.ammo.Caliber;
import net.milara.immersive_guns.util.InventoryUtil;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/** MagazineItem is used as a magazine for guns */
public class MagazineItem extends class_1792 {
    /**
     * magSize also serves as the max damage, so the durability bar can show missing rounds; each
     * stack holds one magazine, and its rounds are kept in the stack's NBT.
     */
    public final int magSize;
    public final Caliber caliber;

    public MagazineItem(int magSize, Caliber caliber) {
        super(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907).maxDamage(magSize));
        this.magSize = magSize;
        this.caliber = caliber;
    }

    /** Fills the magazine from the inventory, or empties it back while sneaking; server side only. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608()) {
            if (user.method_5715()) unloadMagazine(user, stack);
            else checkLoadMagRecursive(user, stack);
        }
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // a crafted magazine starts empty
        saveToNBT(stack, new Stack<>());
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // the bar shows the missing rounds
        stack.method_7974(magSize - tryLoadFromNBT(stack).size());
    }

    /**
     * The rounds of a magazine, or of the magazine loaded in a gun, are stored in the stack's NBT
     * as JSON text under "ammoStack": an array of their item ids, the first loaded first.
     */
    public static void saveToNBT(class_1799 stack, Stack<AmmoItem> ammoStack) {
        class_2487 nbtCompound = stack.method_7948();
        JsonArray json = new JsonArray();
        for (AmmoItem ammoItem : ammoStack) json.add(class_7923.field_41178.method_10221(ammoItem).toString());
        nbtCompound.method_10582("ammoStack", json.toString());
    }

    /**
     * The stored text is read back into a new stack of rounds. Missing text, JSON that is not an
     * array, and ids that name no ammo give no rounds.
     */
    public static Stack<AmmoItem> tryLoadFromNBT(class_1799 stack) {
        Stack<AmmoItem> ammoStack = new Stack<>();
        String encodedAmmoStack = stack.method_7948().method_10558("ammoStack");
        if (JsonParser.parseString(encodedAmmoStack) instanceof JsonArray json) {
            for (JsonElement id : json) {
                if (class_7923.field_41178.method_10223(new class_2960(id.getAsString())) instanceof AmmoItem ammoItem) ammoStack.push(ammoItem);
            }
        }
        return ammoStack;
    }

    /** Recursively checks the inventory for ammo to fill the mag with */
    public void checkLoadMagRecursive(class_1657 player, class_1799 magStack) {
        // Returns unchanged when no ammo of this caliber is found or the magazine is already full.
        class_1799 ammoStack = InventoryUtil.getFirstAmmoStackForCaliber(player, caliber);
        if (ammoStack == null) return;
        Stack<AmmoItem> rounds = tryLoadFromNBT(magStack);
        if (magSize == rounds.size()) return;
        AmmoItem ammoItem = (AmmoItem) ammoStack.method_7909();
        // With magSize 30 and 12 loaded, 18 are needed. A stack of 20 pushes 18 rounds and stops
        // there.
        int needed = magSize - rounds.size();
        if (ammoStack.method_7947() >= needed) {
            for (int i = 0; i < needed; i++) rounds.push(ammoItem);
            ammoStack.method_7934(needed);
            saveToNBT(magStack, rounds);
        } else {
            for (int i = 0; i < ammoStack.method_7947(); i++) rounds.push(ammoItem);
            ammoStack.method_7934(magSize);
            saveToNBT(magStack, rounds);
            // Continues with the next matching ammo stack until the magazine is full or no ammo is
            // left.
            checkLoadMagRecursive(player, magStack);
        }
        // Damage equals missing rounds: magSize 30 with 25 loaded gives 5.
        magStack.method_7974(magSize - tryLoadFromNBT(magStack).size());
    }

    public void unloadMagazine(class_1657 player, class_1799 magStack) {
        Stack<AmmoItem> ammoStack = tryLoadFromNBT(magStack);
        if (!ammoStack.isEmpty()) {
            // Each round goes back as its own type.
            for (AmmoItem ammoItem : ammoStack) InventoryUtil.addToInventory(player, ammoItem.method_7854());
            ammoStack.clear();
            saveToNBT(magStack, ammoStack);
        }
    }

    @Override
    public int method_31571(class_1799 stack) {
        return class_3532.method_15353(0.0f, 1.0f, 1.0f);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("Mag Size "+magSize).method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("Caliber "+caliber).method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }
}
