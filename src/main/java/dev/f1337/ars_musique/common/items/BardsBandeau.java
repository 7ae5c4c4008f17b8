/*
 * A head curio that stores music discs in a container-inventory data component and acts as a
 * jukebox run from the client. On the client, curioTick stops the song when its disc leaves the
 * bandeau. Once a second it then either tells the server which slot is playing or starts the next
 * song from BardsJukeboxClient. The radial hotkey opens a menu built from that client's playlist,
 * and each entry runs its own procedure when chosen. Using the item in hand opens its inventory on
 * the server. decrementNowPlayingPotionCharges takes one charge from the disc in the now-playing
 * slot.
 */
package dev.f1337.ars_musique.common.items;

import com.hollingsworth.arsnouveau.api.item.IRadialProvider;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenu;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenuSlot;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.SecondaryIconPosition;
import com.hollingsworth.arsnouveau.client.registry.ModKeyBindings;
import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;
import com.hollingsworth.arsnouveau.common.util.PortUtil;
import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import dev.f1337.ars_musique.client.gui.radial_menu.MusicDiscMenuItem;
import dev.f1337.ars_musique.client.gui.radial_menu.PlaylistRadialMenu;
import dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig;
import dev.f1337.ars_musique.lib.BardsJukeboxClient;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;
import dev.f1337.ars_musique.lib.inventory.ContainerInventory;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;
import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;
import dev.f1337.ars_musique.registry.ModDataComponents;
import dev.f1337.ars_musique.util.CuriosUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class BardsBandeau extends Item implements IRadialProvider, ICurioItem {
    /**
     * Stores the hash of the last bandeau inventory seen, so the removal check can be skipped when
     * nothing has changed. The field lives on the Item, which is a single instance shared by every
     * stack.
     */
    private int inventoryHash;

    public BardsBandeau(Item.Properties properties) {
        // createWithCapacity only reserves space, so a new stack starts with an inventory list
        // that has no entries.
        super(
            properties
                .stacksTo(1)
                .component(
                    ModDataComponents.CONTAINER_INVENTORY,
                    new ContainerInventory(NonNullList.createWithCapacity(BandeauInventoryUtil.SLOTS))
                )
        );
    }

    @Override
    public void appendHoverText(
        @NotNull ItemStack stack,
        @NotNull TooltipContext context,
        @NotNull List<Component> tooltip,
        @NotNull TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, tooltip, flag);
        // Key names are looked up each time the tooltip is drawn, so a rebound key shows its
        // current name.
        tooltip.add(
            Component.translatable(
                "ars_musique.tooltip.bards_bandeau",
                KeyMapping.createNameSupplier(ModKeyBindings.HEAD_CURIO_HOTKEY.getName()).get()
            )
        );
        tooltip.add(
            Component.translatable(
                "ars_musique.tooltip.bandeau_inventory",
                KeyMapping.createNameSupplier(
                    dev.f1337.ars_musique.registry.ModKeyBindings.OPEN_BANDEAU_INVENTORY.getName()
                ).get()
            )
        );
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        LivingEntity player = slotContext.entity();
        // Use equips the item only while crouching, and only if this exact stack object is not the
        // one in the off hand. Any other use falls through to use(), which opens the inventory.
        return player.isCrouching() && stack != slotContext.entity().getItemInHand(InteractionHand.OFF_HAND);
    }

    @Override
    public void curioTick(@NotNull SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        if (entity == null) {
            return;
        }
        Level world = entity.getCommandSenderWorld();
        if (world.isClientSide && entity instanceof Player p) {
            stopPlayingIfDiscRemovedFromInventory(p);
            // The game time is a multiple of 20 once every 20 ticks, which is once a second at
            // normal tick rate.
            if (world.getGameTime() % 20 == 0) {
                BardsJukeboxClient jukeboxClient = jukeboxClient(p);
                if (jukeboxClient == null) {
                    return;
                }
                jukeboxClient.updateIsPlaying();
                if (jukeboxClient.isPlaying()) {
                    // The packet is sent only while the effect is missing, so the server is not
                    // asked again every second while the effect lasts.
                    if (!p.hasEffect(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT)) {
                        NetworkManager.sendToServer(new JukeboxNowPlayingPacket(jukeboxClient.getNowPlayingInventorySlot()));
                    }
                } else {
                    // When nothing is playing, the next playlist entry is started. A null result
                    // means there is nothing to play.
                    MusicDiscMenuItem nextSong = jukeboxClient.nextSong();
                    if (nextSong != null) {
                        jukeboxClient.playSongFromPlayerInventory(p, nextSong);
                    }
                }
            }
        }
    }

    @Override
    public int forKey() {
        // Ties the radial menu to the key bound to Ars Nouveau's head-curio hotkey.
        return ModKeyBindings.HEAD_CURIO_HOTKEY.getKey().getValue();
    }

    public List<RadialMenuSlot<MusicDiscMenuItem>> getPlaylist(Player player) {
        BardsJukeboxClient jukeboxClient = jukeboxClient(player);
        if (jukeboxClient == null) {
            // Without a jukebox client for the player, the result is an empty list, so callers see
            // no discs.
            return new ArrayList<>();
        }
        return jukeboxClient.createPlaylistForPlayer(player);
    }

    public List<RadialMenuSlot<MusicDiscMenuItem>> getPlaylist(Player player, int showItemsOffset) {
        BardsJukeboxClient jukeboxClient = jukeboxClient(player);
        if (jukeboxClient == null) {
            return new ArrayList<>();
        }
        // Same as above, but passes showItemsOffset through to the playlist builder.
        return jukeboxClient.createPlaylistForPlayer(player, showItemsOffset);
    }

    private BardsJukeboxClient jukeboxClient(Player player) {
        return BardsJukeboxClient.getJukeboxClientForPlayer(player);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void onRadialKeyPressed(ItemStack stack, Player player) {
        if (!BardsBandeauEffectsConfig.isClient(player)) {
            return;
        }
        List<RadialMenuSlot<MusicDiscMenuItem>> playlist = getPlaylist(player);
        // An empty playlist sends a chat message instead of opening an empty menu.
        if (playlist.isEmpty()) {
            PortUtil.sendMessage(
                Minecraft.getInstance().player,
                Component.translatable("ars_musique.bards_bandeau.no_discs")
            );
            return;
        }
        showPlaylistRadialMenu(playlist, player);
    }

    public RadialMenu<MusicDiscMenuItem> radialMenu(
        Player player,
        List<RadialMenuSlot<MusicDiscMenuItem>> playlist
    ) {
        return new RadialMenu<>(
            index -> {
                MusicDiscMenuItem menuItem = playlist.get(index).primarySlotIcon();
                menuItem.procedure(index, player, menuItem);
            },
            playlist,
            SecondaryIconPosition.NORTH,
            (icon, x, y, width, height, partialTick) ->
                PlaylistRadialMenu.drawItemAsIcon(icon, x, y, width, height, partialTick),
            0
        );
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // The reequip animation plays only when the item type changes, so component edits such as
        // charge changes or inventory moves do not replay it.
        return oldStack.getItem() != newStack.getItem();
    }

    @OnlyIn(Dist.CLIENT)
    public void showPlaylistRadialMenu(List<RadialMenuSlot<MusicDiscMenuItem>> playlist, LivingEntity entity) {
        Player player = (Player) entity;
        if (player == null) {
            return;
        }
        Minecraft.getInstance().setScreen(new PlaylistRadialMenu<MusicDiscMenuItem>(radialMenu(player, playlist)));
    }

    private void stopPlayingIfDiscRemovedFromInventory(Player player) {
        ContainerInventory inventory = BandeauInventoryUtil.getPlayerInventory(player);
        // When the hash is unchanged, the whole stream comparison below is skipped.
        if (inventory.hashCode() == inventoryHash) {
            return;
        }
        inventoryHash = inventory.hashCode();
        BardsJukeboxClient jukeboxClient = jukeboxClient(player);
        if (jukeboxClient.isPlaying()) {
            ItemStack nowPlayingStack = jukeboxClient.getNowPlayingItem();
            // This is null for a disc without the potion component, so two undipped discs still
            // compare equal through Objects.equals.
            PotionContents nowPlayingContents = Optional
                .ofNullable(nowPlayingStack.get(DataComponentRegistry.MULTI_POTION))
                .map(MultiPotionContents::contents)
                .orElse(null);
            // Keep playing if any slot still holds the same disc, matched by description id and
            // equal potion contents. Otherwise stop.
            if (inventory
                .getItems()
                .stream()
                .anyMatch(it -> {
                    boolean isSameDisc = it.getDescriptionId().equals(nowPlayingStack.getDescriptionId());
                    PotionContents contents = Optional
                        .ofNullable(it.get(DataComponentRegistry.MULTI_POTION))
                        .map(MultiPotionContents::contents)
                        .orElse(null);
                    return isSameDisc && Objects.equals(contents, nowPlayingContents);
                })) {
                return;
            }
            // Reached only when no slot holds a matching disc, so moving a disc to another slot
            // does not stop the song.
            jukeboxClient.stopSongsForPlayer(player);
        }
    }

    public void decrementNowPlayingPotionCharges(Player player) {
        ItemStack bandeau = CuriosUtil.bandeauForPlayer(player);
        if (bandeau == null) {
            return;
        }
        ContainerInventory inventory = bandeau.get(ModDataComponents.CONTAINER_INVENTORY);
        // Returns when there is no bandeau, an empty inventory, or no jukebox client. Each of
        // these would leave no slot to charge.
        if (inventory == null || inventory.isEmpty() || jukeboxClient(player) == null) {
            return;
        }
        // The copied list, and the copied stack below, are changed instead of the stored ones. A
        // new ContainerInventory is then set, which replaces the component instead of editing it
        // in place.
        ArrayList<ItemStack> items = new ArrayList<>(inventory.getItems());
        int nowPlayingSlot = jukeboxClient(player).getNowPlayingInventorySlot();
        // A negative or out-of-range slot, for example when nothing is playing, leaves the
        // inventory as it is.
        if (nowPlayingSlot < 0 || nowPlayingSlot >= inventory.getSlots()) {
            return;
        }
        ItemStack stack = items.get(nowPlayingSlot).copy();
        if (stack.isEmpty()) {
            return;
        }
        MultiPotionContents potion = stack.get(DataComponentRegistry.MULTI_POTION);
        if (potion == null) {
            return;
        }
        // The count is clamped at zero, so 3 becomes 2 but 0 stays 0.
        int newCharges = Math.max(0, potion.charges() - 1);
        stack.set(DataComponentRegistry.MULTI_POTION, potion.withCharges(newCharges));
        items.set(nowPlayingSlot, stack);
        bandeau.set(ModDataComponents.CONTAINER_INVENTORY, new ContainerInventory(NonNullList.copyOf(items)));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(
        Level level,
        @NotNull Player player,
        @NotNull InteractionHand hand
    ) {
        // Only the server opens the container. The client falls through to the default use result.
        if (!level.isClientSide) {
            ItemStack stack = player.getItemInHand(hand);
            BandeauInventoryUtil.openContainer(level, player, stack);
            return InteractionResultHolder.success(stack);
        }
        return super.use(level, player, hand);
    }
}
