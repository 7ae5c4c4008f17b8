/*
 * Holds the bandeau's tunable values and the helpers that turn them into effect instances. The
 * static fields start with built-in defaults and are replaced from Config by init(), so any code
 * that reads them before init() sees the defaults. Potion data lives in the disc's MULTI_POTION
 * data component. The charge helpers read and write its count, and two readers filter its effects
 * by category: one produces scaled MobEffectInstances and the other produces bare effect holders.
 * effectsEntry and addEffectToList apply EFFECT_BANLIST, which is skipped during data generation.
 */
package dev.f1337.ars_musique.lib;

import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.bandeau.DecrementDiscPotionChargesPacket;
import dev.f1337.ars_musique.setup.config.Config;
import dev.f1337.ars_musique.util.DatagenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.val;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public class BardsBandeauEffectsConfig {

    public static List<? extends String> DISC_FALLBACK_EFFECTS = List.of(
        "minecraft:speed", "minecraft:haste", "minecraft:strength", "minecraft:jump_boost", "minecraft:regeneration"
    );
    public static List<? extends String> EFFECT_BANLIST = new ArrayList<>();
    /**
     * Measured in ticks, so the default 140 lasts seven seconds at twenty ticks per second.
     */
    public static int EFFECT_LENGTH_IN_TICKS = 140;
    /**
     * Passed straight to MobEffectInstance as the amplifier, where 0 means level I.
     */
    public static int EFFECT_STRENGTH = 0;
    public static int MAX_MONSTERS_AFFECTED = 10;
    public static int MAX_PLAYERS_AFFECTED = 5;
    public static float MONSTER_RANGE = 8.0f;
    public static float PLAYER_RANGE = 20.0f;
    public static float POTION_DURATION_MULTIPLIER = 0.2f;

    public static void init() {
        DISC_FALLBACK_EFFECTS = Config.DISC_FALLBACK_EFFECTS.get();
        EFFECT_BANLIST = Config.EFFECT_BANLIST.get();
        EFFECT_LENGTH_IN_TICKS = Config.EFFECT_LENGTH_IN_TICKS.get();
        EFFECT_STRENGTH = Config.EFFECT_STRENGTH.get();
        MAX_MONSTERS_AFFECTED = Config.MAX_MONSTERS_AFFECTED.get();
        MAX_PLAYERS_AFFECTED = Config.MAX_PLAYERS_AFFECTED.get();
        MONSTER_RANGE = Config.MONSTER_RANGE.get().floatValue();
        PLAYER_RANGE = Config.PLAYER_RANGE.get().floatValue();
        POTION_DURATION_MULTIPLIER = Config.POTION_DURATION_MULTIPLIER.get().floatValue();
    }

    public static void addEffectToList(Holder<MobEffect> effect, List<Holder<MobEffect>> list) {
        val location = effect.getRegisteredName();

        // During data generation every effect is kept whatever the banlist says; otherwise an
        // effect is dropped when its registered name, such as "minecraft:poison", is on the list.
        if (DatagenUtil.isDatagen() || !EFFECT_BANLIST.contains(location)) list.add(effect);
    }

    public static MobEffectInstance createEffectInstance(Holder<MobEffect> effect) {
        var effectLength = EFFECT_LENGTH_IN_TICKS;

        // Night vision gets 220 extra ticks, so the default 140 becomes 360.
        if (effect == MobEffects.NIGHT_VISION) effectLength += 220;

        return new MobEffectInstance(effect, effectLength, EFFECT_STRENGTH);
    }

    public static void decrementPotionChargesRemaining(ItemStack stack, LivingEntity player) {
        val potion = stack.get(DataComponentRegistry.MULTI_POTION);

        // A disc without the MULTI_POTION component is left untouched, and no packet is sent.
        if (potion == null) return;

        // Clamped at zero, so a disc already at 0 stays at 0 rather than going negative.
        val newCharges = Math.max(0, potion.charges() - 1);

        // The stored component is replaced by the value that withCharges returns.
        stack.set(DataComponentRegistry.MULTI_POTION, potion.withCharges(newCharges));

        // Only server-side players get the packet; for any other living entity, the stack changes
        // and nothing is sent.
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkManager.sendToPlayerClient(new DecrementDiscPotionChargesPacket(), serverPlayer);
        }
    }

    public static boolean isClient(Entity entity) {
        val world = entity.getCommandSenderWorld();

        return world.isClientSide();
    }

    public static Map.@NotNull @Unmodifiable Entry<String, List<Holder<MobEffect>>> effectsEntry(
        String key,
        @NotNull List<Holder<MobEffect>> effects
    ) {
        // Effects are copied through addEffectToList into a new list, so banned ones are dropped
        // and the caller's list is left as it was.
        val allowedEffects = new ArrayList<Holder<MobEffect>>();

        for (val effect : effects) {
            addEffectToList(effect, allowedEffects);
        }

        return Map.entry(key, allowedEffects);
    }

    public static List<MobEffectInstance> getEffectInstancesForPotion(
        ItemStack disc,
        List<MobEffectCategory> allowedCategories
    ) {
        val effects = new ArrayList<MobEffectInstance>();
        val potionProvider = disc.get(DataComponentRegistry.MULTI_POTION);

        // No potion component means an empty list. Charges are not checked here;
        // applyEffectsToMonster checks them before calling.
        if (potionProvider == null) return effects;

        val contents = potionProvider.contents();

        for (val effectInstance : contents.getAllEffects()) {
            if (!allowedCategories.contains(effectInstance.getEffect().value().getCategory())) {
                continue;
            }

            // The effect and amplifier are kept; only the duration is scaled.
            effects.add(new MobEffectInstance(
                effectInstance.getEffect(),
                getAdjustedDuration(effectInstance.getDuration()),
                effectInstance.getAmplifier()
            ));
        }

        return effects;
    }

    /**
     * Scales by POTION_DURATION_MULTIPLIER and rounds to the nearest tick: with 0.2, 3600 ticks
     * become 720 and 7 ticks become 1.
     */
    public static int getAdjustedDuration(int duration) {
        return Math.round(duration * POTION_DURATION_MULTIPLIER);
    }

    // Number of potion charges remaining on the disc
    public static int getPotionChargesRemaining(ItemStack disc) {
        // A disc with no potion component reports zero charges, so the greater-than-zero checks in
        // BardsBandeauDebuffs skip disc effects for it.
        val potionProvider = disc.get(DataComponentRegistry.MULTI_POTION);

        return potionProvider == null ? 0 : potionProvider.charges();
    }

    // Method to get the potion effects for a given disc
    public static List<Holder<MobEffect>> getPotionEffectsForDisc(ItemStack disc, List<MobEffectCategory> allowedCategories) {
        val effects = new ArrayList<Holder<MobEffect>>();
        val potionProvider = disc.get(DataComponentRegistry.MULTI_POTION);

        if (potionProvider == null) return effects;

        // Unlike getEffectInstancesForPotion, this returns nothing once charges reach zero, and it
        // yields holders with no duration or amplifier.
        if (potionProvider.charges() > 0) {
            for (val effectInstance : potionProvider.contents().getAllEffects()) {
                if (!allowedCategories.contains(effectInstance.getEffect().value().getCategory())) {
                    continue;
                }

                effects.add(effectInstance.getEffect());
            }
        }

        return effects;
    }
}
