// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(ResourceLocation getLocation) {
    public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
        // Pitch is dropped, and equal locations make equal instances, unlike Minecraft's.
        return new SimpleSoundInstance(sound.value().getLocation());
    }
}
