// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;
import static net.minecraft.world.effect.MobEffectCategory.NEUTRAL;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", BENEFICIAL);
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", HARMFUL);
    public static final Holder<MobEffect> DIG_SPEED = register("haste", BENEFICIAL);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", BENEFICIAL);
    public static final Holder<MobEffect> HEAL = register("instant_health", BENEFICIAL);
    public static final Holder<MobEffect> JUMP = register("jump_boost", BENEFICIAL);
    public static final Holder<MobEffect> REGENERATION = register("regeneration", BENEFICIAL);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", BENEFICIAL);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", BENEFICIAL);
    public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing", BENEFICIAL);
    public static final Holder<MobEffect> INVISIBILITY = register("invisibility", BENEFICIAL);
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", BENEFICIAL);
    public static final Holder<MobEffect> WEAKNESS = register("weakness", HARMFUL);
    public static final Holder<MobEffect> POISON = register("poison", HARMFUL);
    public static final Holder<MobEffect> WITHER = register("wither", HARMFUL);
    public static final Holder<MobEffect> ABSORPTION = register("absorption", BENEFICIAL);
    public static final Holder<MobEffect> SATURATION = register("saturation", BENEFICIAL);
    public static final Holder<MobEffect> CONDUIT_POWER = register("conduit_power", BENEFICIAL);
    public static final Holder<MobEffect> BAD_OMEN = register("bad_omen", NEUTRAL);
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = register("hero_of_the_village", BENEFICIAL);
    public static final Holder<MobEffect> TRIAL_OMEN = register("trial_omen", NEUTRAL);
    public static final Holder<MobEffect> RAID_OMEN = register("raid_omen", NEUTRAL);
    public static final Holder<MobEffect> WEAVING = register("weaving", HARMFUL);

    /**
     * Registers a plain MobEffect with color 0 and no attribute modifiers or per-tick behavior,
     * unlike Minecraft's effect classes, where register is also private.
     */
    public static Holder<MobEffect> register(String id, MobEffectCategory category) {
        ResourceLocation location = ResourceLocation.parse(id);
        BuiltInRegistries.MOB_EFFECT.register(location, new MobEffect(category, 0));
        return BuiltInRegistries.MOB_EFFECT.getHolder(location).orElseThrow();
    }
}
