// Stand-in for Minecraft's chat Component: no language is loaded, so a translation reads as its key.
package net.minecraft.network.chat;

public record Component(String getString) {
    /**
     * Arguments are dropped, unlike Minecraft's translatable component.
     */
    public static Component translatable(String key, Object... args) { return new Component(key); }
}
