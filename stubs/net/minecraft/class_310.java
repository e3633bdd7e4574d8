// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    private final MinecraftServer server;
    /**
     * Never null here, unlike Minecraft's client outside a world.
     */
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724 = new class_746(field_1687);

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public MinecraftServer method_1576() { return server; }

    public void execute(Runnable task) { task.run(); }
}
