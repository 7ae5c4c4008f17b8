/*
 * Lets potion code use Ars Elemental's rage effect when that mod is present. The mod is never
 * required.
 */
package dev.f1337.ars_musique.compatibility;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.fml.ModList;

public class ArsElementalCompatibility {
    // Ars Elemental's rage effect when that mod is loaded, else the effect passed in.
    public static Holder<MobEffect> getEffectRageOrDefault(Holder<MobEffect> effect) {
        if (!ModList.get().isLoaded(Compatibilities.ARS_ELEMENTAL)) {
            return effect;
        }
        // The registry lookup also falls back to the given effect when the mod is loaded but no
        // "rage" entry is registered.
        return BuiltInRegistries.MOB_EFFECT
            .getHolder(ResourceLocation.fromNamespaceAndPath(Compatibilities.ARS_ELEMENTAL, "rage"))
            .<Holder<MobEffect>>map(rage -> rage)
            .orElse(effect);
    }
}
