// Stand-in for Ars Nouveau's DataComponentRegistry.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

public class DataComponentRegistry {
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<MultiPotionContents>> MULTI_POTION = register("multi_potion");

    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("ars_nouveau", name);
        // Registers at once with no codec, unlike Ars Nouveau, whose component is saved and
        // synced.
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(id, DataComponentType.<T>builder().build());
        return DeferredHolder.create(Registries.DATA_COMPONENT_TYPE, id);
    }
}
