// Stand-in for Fabric API's FabricItemSettings.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.*;

public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings maxCount(int maxCount) { return (FabricItemSettings) method_7889(maxCount); }

    public FabricItemSettings maxDamage(int maxDamage) { return (FabricItemSettings) method_7895(maxDamage); }

    public FabricItemSettings rarity(class_1814 rarity) { return (FabricItemSettings) method_7894(rarity); }
}
