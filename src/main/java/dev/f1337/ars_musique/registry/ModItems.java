/*
 * Registers the bandeau item, one music disc per sound name and a creative tab listing everything.
 * SoundRegistry.SOUND_NAMES is the single list that drives both sounds and discs, so adding a name
 * creates both. registerRegistries must be called with the mod event bus for any of these to
 * exist.
 */
package dev.f1337.ars_musique.registry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.common.items.BardsBandeau;
import dev.f1337.ars_musique.lib.RegistryNames;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, ArsMusique.MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ArsMusique.MODID);

    /**
     * Declared before MUSIC_DISCS, so the bandeau is registered first and appears first in the
     * creative tab.
     */
    public static final DeferredHolder<Item, BardsBandeau> BARDS_BANDEAU = ITEMS.register(RegistryNames.BARDS_BANDEAU, () -> new BardsBandeau(new Item.Properties()));

    /**
     * Touching SOUND_NAMES here initialises SoundRegistry. Disc holders keep the order of that
     * list.
     */
    public static final List<DeferredHolder<Item, Item>> MUSIC_DISCS = SoundRegistry.SOUND_NAMES.stream().map(ModItems::registerMusicDisc).toList();

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB = CREATIVE_TABS.register(
        "general",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.ars_musique"))
            .icon(() -> new ItemStack(BARDS_BANDEAU.get()))
            .displayItems((parameters, output) -> ITEMS.getEntries().forEach(item -> output.accept(item.get())))
            .build()
    );

    // A disc plays the jukebox song named after its sound.
    private static DeferredHolder<Item, Item> registerMusicDisc(String soundName) {
        return ITEMS.register(
            "music_disc_" + soundName,
            () -> new Item(new Item.Properties()
                .stacksTo(1)
                .jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ArsMusique.prefix(soundName))))
        );
    }

    public static void registerRegistries(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
    }
}
