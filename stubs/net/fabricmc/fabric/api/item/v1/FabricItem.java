// Stand-in for Fabric API's FabricItem.
package net.fabricmc.fabric.api.item.v1;

public interface FabricItem {}
