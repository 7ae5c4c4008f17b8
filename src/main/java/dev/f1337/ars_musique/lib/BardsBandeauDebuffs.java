/*
 * Applies a pulse of harmful effects from a bard to nearby monsters, on the server only.
 * applyEffectsToNearbyMonsters finds monsters in range and passes each one to
 * applyEffectsToMonster. That method merges a fixed Weakness effect, the disc's harmful potion
 * effects while the disc still has charges, and the effects mapped to the given spell school key.
 * The focus effects come from a map built once at class load through
 * BardsBandeauEffectsConfig.effectsEntry, so banlist filtering uses the banlist as it stood at
 * that moment. The disc loses at most one charge per pulse, and only after all monsters have been
 * handled.
 */
package dev.f1337.ars_musique.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.val;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

import static com.hollingsworth.arsnouveau.setup.registry.ModPotions.BLAST_EFFECT;
import static com.hollingsworth.arsnouveau.setup.registry.ModPotions.FREEZING_EFFECT;
import static com.hollingsworth.arsnouveau.setup.registry.ModPotions.HEX_EFFECT;
import static com.hollingsworth.arsnouveau.setup.registry.ModPotions.SHOCKED_EFFECT;
import static com.hollingsworth.arsnouveau.setup.registry.ModPotions.SNARE_EFFECT;
import static com.hollingsworth.arsnouveau.setup.registry.ModPotions.SOAKED_EFFECT;
import static dev.f1337.ars_musique.compatibility.ArsElementalCompatibility.getEffectRageOrDefault;
import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.createEffectInstance;
import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.decrementPotionChargesRemaining;
import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.effectsEntry;
import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.getEffectInstancesForPotion;
import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.getPotionChargesRemaining;
import static net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN;
import static net.minecraft.world.effect.MobEffects.POISON;
import static net.minecraft.world.effect.MobEffects.WITHER;

public class BardsBandeauDebuffs {

    /**
     * Built when the class is initialized; a key whose effects are all banned still maps to an
     * empty list rather than being absent.
     */
    private static final Map<String, List<Holder<MobEffect>>> focusEffects = focusEffects();

    public static void applyEffectsToNearbyMonsters(
        @NotNull LivingEntity bard,
        ItemStack disc,
        String spellSchool
    ) {
        val world = bard.getCommandSenderWorld();

        // Effects and charge changes are made only on the server; on the client side the method
        // returns having done nothing.
        if (world.isClientSide()) return;

        // The box starts as the bard's one-block cell and grows by MONSTER_RANGE on every side, so
        // with the default 8.0 it spans 17 blocks on each axis.
        val nearbyMonsters =
            world.getEntitiesOfClass(
                Monster.class,
                new AABB(bard.blockPosition()).inflate(BardsBandeauEffectsConfig.MONSTER_RANGE)
            );

        // With no monsters in range the method returns here, so the disc keeps its charges.
        if (nearbyMonsters.isEmpty()) return;

        var affectedMonsters = 0;

        for (val monster : nearbyMonsters) {
            applyEffectsToMonster(monster, disc, spellSchool);

            affectedMonsters++;

            // The limit is checked after a monster is handled, so with the default 10 the tenth
            // monster is affected and then the loop stops; a limit of zero or less still lets one
            // monster through.
            if (affectedMonsters >= BardsBandeauEffectsConfig.MAX_MONSTERS_AFFECTED) break;
        }

        // Each applyEffectsToMonster call reads the charge count, but the count only drops here,
        // so every monster in the same pulse gets the disc effects for a single charge.
        if (getPotionChargesRemaining(disc) > 0) {
            decrementPotionChargesRemaining(disc, bard);
        }
    }

    /**
     * Returns the shortest duration among the applied effects; Weakness is added first, so the
     * list is never empty and getFirst cannot fail. For example, with the default 140 ticks and a
     * disc effect of 600 ticks scaled by 0.2 to 120, the result is 120.
     */
    private static int applyEffectsToMonster(@NotNull LivingEntity entity, ItemStack disc, String spellSchool) {
        // Combine the effects from the player's disc, the effects for the focus, and a base set of harmful effects.
        val effects = new ArrayList<MobEffectInstance>();

        // Base harmful effects
        effects.add(createEffectInstance(MobEffects.WEAKNESS));

        // Only HARMFUL disc effects are kept, so beneficial potions loaded on the disc do not
        // reach monsters.
        if (getPotionChargesRemaining(disc) > 0) {
            // Disc effects
            effects.addAll(getEffectInstancesForPotion(disc, List.of(MobEffectCategory.HARMFUL)));
        }

        // Focus effects
        getEffectsForFocus(spellSchool).forEach(focusEffect -> effects.add(createEffectInstance(focusEffect)));

        // Apply the combined effects
        var shortestEffectInTicks = effects.getFirst().getDuration();

        for (val effect : effects) {
            entity.addEffect(effect);

            if (effect.getDuration() < shortestEffectInTicks) {
                shortestEffectInTicks = effect.getDuration();
            }
        }

        return shortestEffectInTicks;
    }

    @NotNull
    public static List<Holder<MobEffect>> getEffectsForFocus(String effectKey) {
        // An unknown key, such as a school with no entry, yields a fresh empty list; a known key
        // returns the stored list itself.
        val effects = focusEffects.get(effectKey);

        if (effects != null) return effects;

        return new ArrayList<>();
    }

    /**
     * Keys are namespaced focus ids, and Map.ofEntries rejects duplicate keys, so each id may
     * appear only once. The fire and elemancer entries include whatever getEffectRageOrDefault
     * returns for BLAST_EFFECT.
     */
    private static @Unmodifiable @NotNull Map<String, List<Holder<MobEffect>>> focusEffects() {
        return Map.ofEntries(
            // Lesser focuses:
            effectsEntry("ars_elemental:lesser_air_focus", List.of(MOVEMENT_SLOWDOWN)),
            effectsEntry("ars_elemental:lesser_earth_focus", List.of(POISON)),
            effectsEntry("ars_elemental:lesser_fire_focus", List.of(BLAST_EFFECT)),
            effectsEntry("ars_elemental:lesser_water_focus", List.of(FREEZING_EFFECT)),
            // Ars Elemental:
            effectsEntry("ars_elemental:air_focus", List.of(MOVEMENT_SLOWDOWN, SHOCKED_EFFECT)),
            effectsEntry("ars_elemental:earth_focus", List.of(POISON, SNARE_EFFECT)),
            effectsEntry("ars_elemental:fire_focus", List.of(BLAST_EFFECT, getEffectRageOrDefault(BLAST_EFFECT))),
            effectsEntry("ars_elemental:necrotic_focus", List.of(HEX_EFFECT, WITHER)),
            effectsEntry("ars_elemental:water_focus", List.of(FREEZING_EFFECT, SOAKED_EFFECT)),
            // Ars Elemancy:
            effectsEntry("ars_elemancy:tempest_focus", List.of(MOVEMENT_SLOWDOWN, FREEZING_EFFECT)),
            effectsEntry("ars_elemancy:cinder_focus", List.of(MOVEMENT_SLOWDOWN, BLAST_EFFECT)),
            effectsEntry("ars_elemancy:silt_focus", List.of(MOVEMENT_SLOWDOWN, POISON)),
            effectsEntry("ars_elemancy:mire_focus", List.of(POISON, FREEZING_EFFECT)),
            effectsEntry("ars_elemancy:vapor_focus", List.of(BLAST_EFFECT, FREEZING_EFFECT)),
            effectsEntry("ars_elemancy:lava_focus", List.of(BLAST_EFFECT, POISON)),
            effectsEntry(
                "ars_elemancy:elemancer_focus",
                List.of(SHOCKED_EFFECT, SNARE_EFFECT, getEffectRageOrDefault(BLAST_EFFECT), SOAKED_EFFECT)
            )
        );
    }
}
