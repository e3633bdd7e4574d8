// Stand-in for Minecraft's data generator Model.
package net.minecraft;

public record class_4942(class_2960 parent) {}
