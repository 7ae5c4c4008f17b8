// Stand-in for Ars Nouveau's ModPotions.
package com.hollingsworth.arsnouveau.setup.registry;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;
import static net.minecraft.world.effect.MobEffects.register;

public class ModPotions {
    /**
     * Each effect is made from only an id and a category, so none of Ars Nouveau's own effect
     * behaviour exists here.
     */
    public static final Holder<MobEffect> BOUNCE_EFFECT = register("ars_nouveau:bounce", BENEFICIAL);
    public static final Holder<MobEffect> RECOVERY_EFFECT = register("ars_nouveau:recovery", BENEFICIAL);
    public static final Holder<MobEffect> DEFENCE_EFFECT = register("ars_nouveau:defence", BENEFICIAL);
    public static final Holder<MobEffect> SPELL_DAMAGE_EFFECT = register("ars_nouveau:spell_damage", BENEFICIAL);
    public static final Holder<MobEffect> MANA_REGEN_EFFECT = register("ars_nouveau:mana_regen", BENEFICIAL);
    public static final Holder<MobEffect> BLAST_EFFECT = register("ars_nouveau:blasting", HARMFUL);
    public static final Holder<MobEffect> FREEZING_EFFECT = register("ars_nouveau:freezing", HARMFUL);
    public static final Holder<MobEffect> HEX_EFFECT = register("ars_nouveau:hex", HARMFUL);
    public static final Holder<MobEffect> SHOCKED_EFFECT = register("ars_nouveau:shocked", HARMFUL);
    public static final Holder<MobEffect> SNARE_EFFECT = register("ars_nouveau:snare", HARMFUL);
    public static final Holder<MobEffect> SOAKED_EFFECT = register("ars_nouveau:soaked", HARMFUL);
}
