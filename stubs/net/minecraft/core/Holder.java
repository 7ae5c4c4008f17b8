// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();

    String getRegisteredName();

    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }

    /**
     * Here named "null"; Minecraft gives "[unregistered]".
     */
    record Reference<T>(ResourceLocation id, T value) implements Holder<T> {
        @Override
        public String getRegisteredName() { return String.valueOf(id); }
    }
}
