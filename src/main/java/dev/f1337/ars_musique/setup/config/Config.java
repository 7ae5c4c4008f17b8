/*
 * Declares the server config values, whose defaults come from BardsBandeauEffectsConfig. It then
 * tells BardsBandeauEffectsConfig.init to take up the values whenever this spec loads or reloads.
 */
package dev.f1337.ars_musique.setup.config;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig;

import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

// The server config; its defaults are BardsBandeauEffectsConfig's, which takes the values when the config (re)loads.
@EventBusSubscriber(modid = ArsMusique.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Every define call below must run before build, which is why SERVER_CONFIG is declared last.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<List<? extends String>> DISC_FALLBACK_EFFECTS =
        BUILDER.defineListAllowEmpty("disc_fallback_effects", BardsBandeauEffectsConfig.DISC_FALLBACK_EFFECTS, () -> "", String.class::isInstance);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EFFECT_BANLIST =
        BUILDER.defineListAllowEmpty("effect_banlist", BardsBandeauEffectsConfig.EFFECT_BANLIST, () -> "", String.class::isInstance);
    public static final ModConfigSpec.ConfigValue<Integer> EFFECT_LENGTH_IN_TICKS =
        BUILDER.define("effect_length_in_ticks", BardsBandeauEffectsConfig.EFFECT_LENGTH_IN_TICKS);
    public static final ModConfigSpec.ConfigValue<Integer> EFFECT_STRENGTH = BUILDER.define("effect_strength", BardsBandeauEffectsConfig.EFFECT_STRENGTH);
    public static final ModConfigSpec.ConfigValue<Integer> MAX_MONSTERS_AFFECTED =
        BUILDER.define("max_monsters_affected", BardsBandeauEffectsConfig.MAX_MONSTERS_AFFECTED);
    public static final ModConfigSpec.ConfigValue<Integer> MAX_PLAYERS_AFFECTED =
        BUILDER.define("max_players_affected", BardsBandeauEffectsConfig.MAX_PLAYERS_AFFECTED);
    /**
     * Default values for the ranges and the multiplier are written inline here, not taken from
     * BardsBandeauEffectsConfig.
     */
    public static final ModConfigSpec.ConfigValue<Double> MONSTER_RANGE = BUILDER.define("monster_range", 8.0);
    public static final ModConfigSpec.ConfigValue<Double> PLAYER_RANGE = BUILDER.define("player_range", 20.0);
    public static final ModConfigSpec.ConfigValue<Double> POTION_DURATION_MULTIPLIER = BUILDER.define("potion_duration_multiplier", 0.2);

    public static final ModConfigSpec SERVER_CONFIG = BUILDER.build();

    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        onConfigChanged(event.getConfig());
    }

    @SubscribeEvent
    public static void onReload(ModConfigEvent.Reloading event) {
        onConfigChanged(event.getConfig());
    }

    private static void onConfigChanged(ModConfig config) {
        // Loading and reloading events fire for each of the mod's configs, so only this spec
        // triggers the update.
        if (config.getSpec() == SERVER_CONFIG) {
            BardsBandeauEffectsConfig.init();
        }
    }
}
