/*
 * Defines a beneficial mob effect tinted with the particle colour RGB 64, 0, 255, plus a factory
 * that builds an instance of the registered effect carrying a hidden Weaving instance of the same
 * duration.
 */
package dev.f1337.ars_musique.common.potions;

import com.hollingsworth.arsnouveau.client.particle.ParticleColor;

import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class BardicInspirationEffect extends MobEffect {

    public static MobEffectInstance create(int duration, int amplifier) {
        // Hidden effect carried underneath the visible Bardic Inspiration effect
        MobEffectInstance hiddenEffect = new MobEffectInstance(MobEffects.WEAVING, duration);
        // After the amplifier come ambient false, particles visible true and show-icon true.
        return new MobEffectInstance(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT, duration, amplifier, false, true, true, hiddenEffect);
    }

    public BardicInspirationEffect() {
        super(MobEffectCategory.BENEFICIAL, new ParticleColor(64, 0, 255).getColor());
    }
}
