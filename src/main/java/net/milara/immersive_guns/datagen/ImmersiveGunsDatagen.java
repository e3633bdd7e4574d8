/*
 * Data-generation entry point that adds one model provider to a new pack. The provider writes no
 * block state models. It writes one item model for each static MagazineItem field that reflection
 * finds on ModItems, and one for each cached ammo item of each caliber, all with the same model
 * template.
 */
package net.milara.immersive_guns.datagen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.milara.immersive_guns.ammo.AmmoItem;
import net.milara.immersive_guns.ammo.Caliber;
import net.milara.immersive_guns.item.MagazineItem;
import net.milara.immersive_guns.item.ModItems;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

public class ImmersiveGunsDatagen implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        // The private constructor can be used here because the reference sits inside the enclosing
        // class.
        pack.addProvider(ModelFileGenerator::new);
    }

    public static class ModelFileGenerator extends FabricModelProvider {

        private ModelFileGenerator(FabricDataOutput generator) {
            super(generator);
        }

        @Override
        public void generateBlockStateModels(class_4910 blockStateModelGenerator) {

        }

        @Override
        public void generateItemModels(class_4915 itemModelGenerator) {
            // Because of reflection, new magazine fields on ModItems are picked up without being
            // listed here.
            for (MagazineItem field : collectMagazineFieldsFromClass(ModItems.class)) {
                itemModelGenerator.method_25733(field, class_4943.field_22938);
            }
            // Calling Caliber.values() initializes the enum if that has not yet happened, and that
            // is what registers the ammo items.
            for (Caliber caliber : Caliber.values()) {
                for (AmmoItem ammoItem : caliber.getItems()) {
                    itemModelGenerator.method_25733(ammoItem, class_4943.field_22938);
                }
            }
        }
    }


    public static List<MagazineItem> collectMagazineFieldsFromClass(Class<?> someClass) {
        List<MagazineItem> list = new ArrayList<>();
        for (Field field : someClass.getDeclaredFields()) {
            try {
                // Only fields whose declared type is exactly MagazineItem match, so fields
                // declared as a subclass or supertype are skipped.
                if (field.getType().equals(MagazineItem.class) && Modifier.isStatic(field.getModifiers())) {
                    // A null receiver works because the field is static. If access throws
                    // IllegalAccessException, the trace is printed and that field is left out.
                    list.add((MagazineItem) field.get(null));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

}
