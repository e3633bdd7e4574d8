// Stand-in for the game's integrated server, the host: its world and player, the client beside it, the game tick.
package net.minecraft.server;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.client.RenderProvider;
import net.minecraft.*;

public class MinecraftServer {
    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222(world);
    public final class_310 client = new class_310(this);
    private final class_1799[] synced = new class_1799[36];

    public MinecraftServer() { world.method_8649(player); }

    /** The server, its changed stacks copied to the client, then the client, then its renderer. */
    public void tick() {
        // In Minecraft the integrated server and the client tick on separate threads, and stacks
        // reach the client as packets; here one call runs both in turn and copies the stacks
        // directly.
        tickInventory(player, world);
        world.entities.forEach(entity -> entity.method_5773());
        world.entities.removeIf(entity -> entity.method_31481());
        class_1661 clientInventory = client.field_1724.method_31548();
        for (int slot = 0; slot < synced.length; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (synced[slot] == null || !class_1799.method_7973(stack, synced[slot])) {
                synced[slot] = stack.method_7972();
                clientInventory.method_5447(slot, stack.method_7972());
            }
        }
        clientInventory.field_7545 = player.method_31548().field_7545;
        tickInventory(client.field_1724, client.field_1687);
        for (int slot = 0; slot < synced.length; slot++) {
            if (clientInventory.method_5438(slot).method_7909() instanceof GeoItem item) {
                ((RenderProvider) item.getRenderProvider().get()).getCustomRenderer().method_3166(clientInventory.method_5438(slot));
            }
        }
    }

    private static void tickInventory(class_1657 player, class_1937 world) {
        player.method_7357().method_7903();
        for (int slot = 0; slot < 36; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, world, player, slot, slot == player.method_31548().field_7545);
        }
    }

    public void use(class_1268 hand) {
        class_1799 clientStack = client.field_1724.method_5998(hand), stack = player.method_5998(hand);
        if (!clientStack.method_7960()) clientStack.method_7909().method_7836(client.field_1687, client.field_1724, hand);
        if (!stack.method_7960()) stack.method_7909().method_7836(world, player, hand);
    }
}
