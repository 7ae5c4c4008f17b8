/*
 * Registers the mod's payloads and their direction, and offers thin send helpers. Two payloads go
 * to the server: the now-playing report and the open-inventory request. One goes to the client:
 * the charge decrement. OpenBandeauInventoryPacket is defined here. Its server handler opens the
 * worn bandeau or reports that none is worn.
 */
package dev.f1337.ars_musique.network;

import com.hollingsworth.arsnouveau.common.util.PortUtil;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;
import dev.f1337.ars_musique.network.bandeau.DecrementDiscPotionChargesPacket;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;
import dev.f1337.ars_musique.util.CuriosUtil;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = ArsMusique.MODID, bus = EventBusSubscriber.Bus.MOD)
public class NetworkManager {
    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version both sides must agree on, so changing a payload's layout
        // calls for a new version string.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(JukeboxNowPlayingPacket.TYPE, JukeboxNowPlayingPacket.STREAM_CODEC, JukeboxNowPlayingPacket::handle);
        registrar.playToServer(OpenBandeauInventoryPacket.TYPE, OpenBandeauInventoryPacket.STREAM_CODEC, OpenBandeauInventoryPacket::handle);
        registrar.playToClient(DecrementDiscPotionChargesPacket.TYPE, DecrementDiscPotionChargesPacket.STREAM_CODEC, DecrementDiscPotionChargesPacket::handle);
    }

    public static void sendToServer(CustomPacketPayload packet) {
        PacketDistributor.sendToServer(packet);
    }

    public static void sendToPlayerClient(CustomPacketPayload packet, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, packet);
    }

    // Sent when the bandeau inventory key is pressed.
    public record OpenBandeauInventoryPacket() implements CustomPacketPayload {
        public static final Type<OpenBandeauInventoryPacket> TYPE = new Type<>(ArsMusique.prefix("open_bandeau_inventory"));
        /**
         * A unit codec writes no bytes, and every decode yields the same empty packet.
         */
        public static final StreamCodec<ByteBuf, OpenBandeauInventoryPacket> STREAM_CODEC = StreamCodec.unit(new OpenBandeauInventoryPacket());

        @Override
        public Type<OpenBandeauInventoryPacket> type() {
            return TYPE;
        }

        public static void handle(OpenBandeauInventoryPacket packet, IPayloadContext context) {
            // Runs on the server for the sending player.
            Player player = context.player();
            ItemStack bandeau = CuriosUtil.bandeauForPlayer(player);
            if (bandeau == null) {
                PortUtil.sendMessage(player, Component.translatable("ars_musique.bards_bandeau.not_equipped"));
                return;
            }
            // Opens the menu for the stack that is actually worn, so edits are saved to that
            // bandeau.
            BandeauInventoryUtil.openContainer(player.getCommandSenderWorld(), player, bandeau);
        }
    }
}
