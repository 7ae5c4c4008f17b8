// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    final Map<Supplier<? extends DataComponentType<?>>, Object> components;
    final ResourceKey<JukeboxSong> jukeboxSong;

    public Item(Properties properties) {
        components = properties.components;
        jukeboxSong = properties.jukeboxSong;
    }

    /**
     * Returns success where Minecraft's default returns pass.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return true;
    }

    /**
     * Slashes in the path stay, while Minecraft turns them into dots.
     */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {}

    public static class Properties {
        private final Map<Supplier<? extends DataComponentType<?>>, Object> components = new HashMap<>();
        private ResourceKey<JukeboxSong> jukeboxSong;

        /**
         * The size is dropped.
         */
        public Properties stacksTo(int maxStackSize) { return this; }

        public <T> Properties component(Supplier<? extends DataComponentType<T>> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            jukeboxSong = song;
            return this;
        }
    }
}
