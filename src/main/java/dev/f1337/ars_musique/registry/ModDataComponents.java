/*
 * Registers the item data component that stores a bandeau's inventory.
 */
package dev.f1337.ars_musique.registry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.inventory.ContainerInventory;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> REGISTRY = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, ArsMusique.MODID);

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ContainerInventory>> CONTAINER_INVENTORY = REGISTRY.register(
        "container_inventory",
        () -> DataComponentType.<ContainerInventory>builder().persistent(ContainerInventory.CODEC).networkSynchronized(ContainerInventory.STREAM_CODEC).build()
    );
}
