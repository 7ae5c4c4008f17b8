/*
 * Holds the mod ids of optional companion mods and logs at startup whether each one is loaded.
 */
package dev.f1337.ars_musique.compatibility;

import dev.f1337.ars_musique.ArsMusique;

import net.neoforged.fml.ModList;

public class Compatibilities {
    public static final String ARS_ELEMENTAL = "ars_elemental";
    public static final String ARS_ELEMANCY = "ars_elemancy";

    /**
     * Only writes to the log. Each lookup site still calls ModList itself.
     */
    public static void check() {
        ModList mods = ModList.get();
        ArsMusique.LOGGER.info("Ars Elemental loaded: {}, Ars Elemancy loaded: {}", mods.isLoaded(ARS_ELEMENTAL), mods.isLoaded(ARS_ELEMANCY));
    }
}
