// Stand-in for Minecraft's BuiltInRegistries; REGISTRIES holds every registry by name.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Map<ResourceLocation, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    public static final Registry<SoundEvent> SOUND_EVENT = get(Registries.SOUND_EVENT);
    public static final Registry<MobEffect> MOB_EFFECT = get(Registries.MOB_EFFECT);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = get(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<Item> ITEM = get(Registries.ITEM);

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        // Any key gets an empty registry on first use, whereas Minecraft's built-in registries
        // exist from bootstrap and are filled there.
        return (Registry<T>) REGISTRIES.computeIfAbsent(key.location(), name -> new Registry<>());
    }
}
