// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(T getObject) {
    /**
     * No result type is kept.
     */
    public static <T> InteractionResultHolder<T> success(T object) { return new InteractionResultHolder<>(object); }
}
