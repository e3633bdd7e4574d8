// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Calls the server receiver in-process with null handler and sender, instead of sending a
     * packet.
     */
    public static void send(class_2960 id, class_2540 buf) {
        MinecraftServer server = class_310.method_1551().method_1576();
        ServerPlayNetworking.PlayChannelHandler handler = ServerPlayNetworking.RECEIVERS.get(id);
        if (handler != null) handler.receive(server, server.player, null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
