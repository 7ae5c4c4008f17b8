// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import standin.DataFiles;

public final class ItemStack {
    /**
     * Both codecs are empty and carry no data, unlike Minecraft's.
     */
    public static final Codec<ItemStack> OPTIONAL_CODEC = new Codec<>() {};
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = new StreamCodec<>() {};
    private static final Item AIR = BuiltInRegistries.ITEM.register(ResourceLocation.parse("air"), new Item(new Item.Properties()));
    public static final ItemStack EMPTY = new ItemStack(AIR, 0, new HashMap<>());
    private static final Map<ResourceLocation, Set<String>> TAGS = new HashMap<>();

    private final Item item;
    /**
     * Stays at one for every non-empty stack built here, because this stub has no count setter.
     */
    private final int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this(item, 1, new HashMap<>());
        item.components.forEach((type, value) -> components.put(type.get(), value));
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public Item getItem() { return item; }

    public boolean isEmpty() { return item == AIR || count <= 0; }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(components)); }

    public boolean is(Item item) { return this.item == item; }

    /**
     * Reads the tag file once and caches it, but nested #tag entries are not expanded, unlike
     * Minecraft, and entries written as objects throw.
     */
    public boolean is(TagKey<Item> tag) {
        return TAGS.computeIfAbsent(tag.location(), location -> {
            Set<String> ids = new HashSet<>();
            DataFiles.read("tags/item", location).ifPresent(json -> json.getAsJsonArray("values").forEach(id -> ids.add(id.getAsString())));
            return ids;
        }).contains(item.toString());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return (T) components.get(type.get()); }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        T value = get(type);
        return value == null ? defaultValue : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) {
        return (T) components.put(type.get(), value);
    }

    public String getDescriptionId() { return item.getDescriptionId(); }

    public Component getHoverName() { return Component.translatable(getDescriptionId()); }

    public static boolean matches(ItemStack first, ItemStack second) {
        return first.isEmpty() && second.isEmpty()
            || first.item == second.item && first.count == second.count && first.components.equals(second.components);
    }

    public static boolean listMatches(List<ItemStack> first, List<ItemStack> second) {
        return first.size() == second.size() && IntStream.range(0, first.size()).allMatch(i -> matches(first.get(i), second.get(i)));
    }

    public static int hashStackList(List<ItemStack> stacks) {
        return stacks.stream().mapToInt(stack -> stack.isEmpty() ? 0 : Objects.hash(stack.item, stack.components)).reduce(0, (hash, next) -> 31 * hash + next);
    }
}
