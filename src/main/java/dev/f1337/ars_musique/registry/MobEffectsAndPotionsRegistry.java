/*
 * Registers the mod's bardic inspiration mob effect through a deferred register.
 */
package dev.f1337.ars_musique.registry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.common.potions.BardicInspirationEffect;
import dev.f1337.ars_musique.lib.RegistryNames;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MobEffectsAndPotionsRegistry {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, ArsMusique.MODID);

    /**
     * The holder resolves only after EFFECTS has been attached to the mod event bus.
     */
    public static final DeferredHolder<MobEffect, BardicInspirationEffect> BARDIC_INSPIRATION_EFFECT = EFFECTS.register(RegistryNames.BARDIC_INSPIRATION, BardicInspirationEffect::new);
}
