// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /**
     * This hands the payload object straight to the registered handler in this process, never
     * encoding it; NeoForge sends it over the connection.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.SERVERBOUND, payload, Minecraft.getInstance().player.otherSide);
    }

    // Only a player with a client in this host receives anything.
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player.otherSide != null) { deliver(PayloadRegistrar.CLIENTBOUND, payload, player.otherSide); }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> handlers, T payload, Player receiver) {
        ((IPayloadHandler<T>) handlers.get(payload.type())).handle(payload, () -> receiver);
    }
}
