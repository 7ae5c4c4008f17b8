// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier) {
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }

    /**
     * Ambient, visibility, icon and hidden effect are all dropped.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible,
                             boolean showIcon, MobEffectInstance hiddenEffect) { this(effect, duration, amplifier); }
}
