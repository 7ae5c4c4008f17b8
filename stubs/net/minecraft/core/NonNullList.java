// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Accepts null and resizes like any ArrayList, unlike Minecraft's, which rejects null.
 */
public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> createWithCapacity(int capacity) { return new NonNullList<>(); }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        NonNullList<E> list = new NonNullList<>();
        for (int i = 0; i < size; i++) { list.add(defaultValue); }
        return list;
    }

    public static <E> NonNullList<E> copyOf(Collection<? extends E> items) {
        NonNullList<E> list = new NonNullList<>();
        items.forEach(item -> list.add(Objects.requireNonNull(item)));
        return list;
    }
}
