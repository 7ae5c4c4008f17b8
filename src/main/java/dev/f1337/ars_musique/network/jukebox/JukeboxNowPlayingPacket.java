/*
 * Lets the server act on a client's report of which bandeau slot is playing. The slot is checked
 * against the worn bandeau's contents before use. The player's worn focus then picks the spell
 * school, and the disc's buffs go to nearby players and its debuffs to nearby monsters.
 */
package dev.f1337.ars_musique.network.jukebox;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.BardsBandeauBuffs;
import dev.f1337.ars_musique.lib.BardsBandeauDebuffs;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;
import dev.f1337.ars_musique.lib.inventory.ContainerInventory;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import top.theillusivec4.curios.api.CuriosApi;

// Sent while the client's bandeau plays: the disc in that slot of the worn bandeau spreads its effects.
public record JukeboxNowPlayingPacket(int slot) implements CustomPacketPayload {
    public static final Type<JukeboxNowPlayingPacket> TYPE = new Type<>(ArsMusique.prefix("jukebox_now_playing"));
    /**
     * The slot travels as a plain 4-byte int.
     */
    public static final StreamCodec<ByteBuf, JukeboxNowPlayingPacket> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.INT, JukeboxNowPlayingPacket::slot, JukeboxNowPlayingPacket::new);

    @Override
    public Type<JukeboxNowPlayingPacket> type() {
        return TYPE;
    }

    public static void handle(JukeboxNowPlayingPacket packet, IPayloadContext context) {
        Player player = context.player();
        ContainerInventory inventory = BandeauInventoryUtil.getPlayerInventory(player);
        // The slot comes from the client, so it is checked for range and for an empty stack. With
        // no bandeau the inventory has 0 slots, so every slot is rejected.
        if (packet.slot() < 0 || packet.slot() >= inventory.getSlots() || inventory.getItems().get(packet.slot()).isEmpty()) {
            return;
        }
        ItemStack disc = inventory.getItems().get(packet.slot());
        // The id of a worn focus, such as ars_elemental:fire_focus, is the spell school.
        String spellSchool = CuriosApi.getCuriosInventory(player)
            .flatMap(curios -> curios.findFirstCurio(stack -> stack.getItem().toString().endsWith("_focus")))
            .map(focus -> focus.stack().getItem().toString())
            .orElse("");
        // Buffs are applied before debuffs, and both receive the same disc and school.
        BardsBandeauBuffs.applyEffectsToNearbyPlayers(player, disc, spellSchool);
        BardsBandeauDebuffs.applyEffectsToNearbyMonsters(player, disc, spellSchool);
    }
}
