/*
 * Holds the stored value of the CONTAINER_INVENTORY data component. The codecs save it to disk and
 * sync it to clients. equals and hashCode let components with the same stacks compare as equal.
 */
package dev.f1337.ars_musique.lib.inventory;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

// The stacks a bandeau holds; equal to another when the stacks match by item, count and components.
public class ContainerInventory {
    /**
     * The optional codecs allow empty stacks, so empty slots keep their position when saved or
     * sent.
     */
    public static final Codec<ContainerInventory> CODEC = ItemStack.OPTIONAL_CODEC.listOf().xmap(ContainerInventory::of, ContainerInventory::getItems);
    public static final StreamCodec<RegistryFriendlyByteBuf, ContainerInventory> STREAM_CODEC = ItemStack.OPTIONAL_LIST_STREAM_CODEC.map(ContainerInventory::of, ContainerInventory::getItems);

    private final NonNullList<ItemStack> items;

    public ContainerInventory(NonNullList<ItemStack> items) {
        this.items = items;
    }

    private static ContainerInventory of(List<ItemStack> items) {
        // Copies the decoded list into a NonNullList, which rejects null entries.
        return new ContainerInventory(NonNullList.copyOf(items));
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public NonNullList<ItemStack> getItems() {
        return items;
    }

    public int getSlots() {
        return items.size();
    }

    public boolean isEmpty() {
        // Also true for an inventory with zero slots, since allMatch on an empty stream is true.
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public boolean equals(Object other) {
        // Compares by item, count and components, and the two lists must have the same length.
        // hashCode uses the matching hash so that equal values hash alike.
        return other instanceof ContainerInventory inventory && ItemStack.listMatches(items, inventory.items);
    }

    @Override
    public int hashCode() {
        return ItemStack.hashStackList(items);
    }
}
