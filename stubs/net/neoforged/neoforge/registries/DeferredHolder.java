// Stand-in for NeoForge's DeferredHolder: finds its value in the registry.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record DeferredHolder<R, T extends R>(ResourceKey<R> getKey) implements Holder<R>, Supplier<T> {
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // This looks the entry up on every call. As in NeoForge, an unregistered entry gives a
        // NullPointerException.
        return (T) Objects.requireNonNull(BuiltInRegistries.REGISTRIES.get(getKey.registry()).get(getKey.location()), getKey.location() + " is not registered");
    }

    @Override
    public R value() { return get(); }

    @Override
    public String getRegisteredName() { return getId().toString(); }

    public ResourceLocation getId() { return getKey.location(); }
}
