// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Ignores the player and calls the local client receiver directly, with null handler and
     * sender.
     */
    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler handler = ClientPlayNetworking.RECEIVERS.get(id);
        if (handler != null) handler.receive(class_310.method_1551(), null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
