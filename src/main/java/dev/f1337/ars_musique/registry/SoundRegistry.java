/*
 * Registers one sound event per disc name. The name list is shared with ModItems, which builds a
 * disc for each entry.
 */
package dev.f1337.ars_musique.registry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.RegistryNames;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, ArsMusique.MODID);

    public static final List<String> SOUND_NAMES = List.of(
        RegistryNames.SOUND_RADIO_TRANSMISSION, RegistryNames.SOUND_WRITTEN_ON_THE_BODY, RegistryNames.SOUND_OK_TO_DREAM,
        RegistryNames.SOUND_LOVE_IS_THE_FUNCTION_OF_DEATH, RegistryNames.SOUND_I_DONT_RELATE_TO_SADNESS, RegistryNames.SOUND_PORT_COLUMBUS,
        RegistryNames.SOUND_PRAYER_FOR_THE_LIVING, RegistryNames.SOUND_TEA_TIME, RegistryNames.SOUND_YOU_TEACH_ME_THE_FINE_ART_OF_DYING,
        RegistryNames.SOUND_THE_MORNING_AFTER, RegistryNames.SOUND_DAWN
    );

    static {
        // Registration runs once, during static initialisation. A variable-range event has no
        // fixed hearing distance.
        SOUND_NAMES.forEach(name -> SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ArsMusique.prefix(name))));
    }

    /**
     * Must be called with the mod event bus, or none of the sounds are registered.
     */
    public static void register(IEventBus modEventBus) {
        SOUNDS.register(modEventBus);
    }
}
