/*
 * Lets the server tell a client to lower the potion charges of the disc playing in that client's
 * bandeau. The payload carries no data, because the client finds the playing disc itself.
 */
package dev.f1337.ars_musique.network.bandeau;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.registry.ModItems;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Sent when the server spends a charge of the playing disc, so that the client's copy loses one too.
public record DecrementDiscPotionChargesPacket() implements CustomPacketPayload {
    public static final Type<DecrementDiscPotionChargesPacket> TYPE = new Type<>(ArsMusique.prefix("decrement_disc_potion_charges"));
    /**
     * No fields, so the codec is a unit that writes nothing.
     */
    public static final StreamCodec<ByteBuf, DecrementDiscPotionChargesPacket> STREAM_CODEC = StreamCodec.unit(new DecrementDiscPotionChargesPacket());

    @Override
    public Type<DecrementDiscPotionChargesPacket> type() {
        return TYPE;
    }

    public static void handle(DecrementDiscPotionChargesPacket packet, IPayloadContext context) {
        // Delegates to the bandeau item singleton with the receiving client's player. That method
        // decides which disc loses a charge.
        ModItems.BARDS_BANDEAU.get().decrementNowPlayingPotionCharges(context.player());
    }
}
