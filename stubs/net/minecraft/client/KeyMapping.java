// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
        this.category = category;
        ALL.add(this);
    }

    public static void click(InputConstants.Key key) {
        // Counts it on every mapping with this key; Minecraft counts only the one mapping its key
        // map holds.
        ALL.stream().filter(mapping -> mapping.key.equals(key)).forEach(mapping -> mapping.clickCount++);
    }

    public static Supplier<Component> createNameSupplier(String name) { return () -> Component.translatable(name); }

    public String getName() { return name; }

    public InputConstants.Key getKey() { return key; }

    public String getCategory() { return category; }

    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
