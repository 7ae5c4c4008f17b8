/*
 * Hooks into NeoForge data generation so that the English language file is produced by
 * AMLanguageProvider.
 */
package dev.f1337.ars_musique.datagen;

import dev.f1337.ars_musique.ArsMusique;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = ArsMusique.MODID, bus = EventBusSubscriber.Bus.MOD)
public class AMDatagen {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The provider runs only when the gather event includes client data, since language files
        // are client assets.
        generator.addProvider(event.includeClient(), new AMLanguageProvider(generator.getPackOutput(), ArsMusique.MODID, "en_us"));
    }
}
