/*
 * Entry point that attaches the mod's server config and all of its deferred registers to the mod
 * event bus while the mod is being constructed, then adds a common-setup listener. That listener
 * queues the compatibility checks with enqueueWork, so they run on the main thread once parallel
 * setup is done instead of on a loading worker thread. Registration has to happen here, in the
 * constructor, because the registers must be on the bus before it fires its registry events.
 */
package dev.f1337.ars_musique;

import dev.f1337.ars_musique.compatibility.Compatibilities;
import dev.f1337.ars_musique.registry.MenuRegistry;
import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;
import dev.f1337.ars_musique.registry.ModDataComponents;
import dev.f1337.ars_musique.registry.ModItems;
import dev.f1337.ars_musique.registry.RecipeRegistry;
import dev.f1337.ars_musique.registry.SoundRegistry;
import dev.f1337.ars_musique.setup.config.Config;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ArsMusique.MODID)
public class ArsMusique {
    public static final String MODID = "ars_musique";

    public static final Logger LOGGER = LogManager.getLogger();

    public static final Random RANDOM = new Random();

    /**
     * Builds an id in this mod's namespace, for example prefix("bards_bandeau") gives
     * ars_musique:bards_bandeau.
     */
    public static ResourceLocation prefix(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    public ArsMusique(IEventBus modEventBus, ModContainer modContainer) {
        // This is registered as a SERVER config, so the server loads its values for each world.
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SERVER_CONFIG);
        ModItems.registerRegistries(modEventBus);
        MobEffectsAndPotionsRegistry.EFFECTS.register(modEventBus);
        ModDataComponents.REGISTRY.register(modEventBus);
        RecipeRegistry.RECIPE_SERIALIZERS.register(modEventBus);
        RecipeRegistry.RECIPE_TYPES.register(modEventBus);
        SoundRegistry.register(modEventBus);
        MenuRegistry.MENUS.register(modEventBus);
        modEventBus.addListener(this::setup);
    }

    public void setup(final FMLCommonSetupEvent event) {
        event.enqueueWork(Compatibilities::check);
    }
}
