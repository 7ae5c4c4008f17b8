/*
 * Connects a worn bandeau's stored stacks to gameplay. openContainer shows them as a 3-row chest
 * menu and saves each edit back onto the stack's CONTAINER_INVENTORY component. getPlayerInventory
 * reads that component for the jukebox and the packets.
 */
package dev.f1337.ars_musique.lib.inventory;

import dev.f1337.ars_musique.registry.MenuRegistry;
import dev.f1337.ars_musique.registry.ModDataComponents;
import dev.f1337.ars_musique.util.CuriosUtil;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BandeauInventoryUtil {
    /**
     * Must equal ROWS times the chest width of 9 (3 × 9 = 27), or the chest menu would not match
     * the container.
     */
    public static final int SLOTS = 27;
    public static final int ROWS = 3;
    /**
     * Created with capacity but holds no elements, so its getSlots() is 0. This is the value for a
     * missing bandeau or an empty component.
     */
    private static final ContainerInventory EMPTY = new ContainerInventory(NonNullList.createWithCapacity(SLOTS));

    // Opens the bandeau's slots as a chest menu; each change is written back to the stack as a new ContainerInventory.
    public static void openContainer(Level level, Player player, ItemStack stack) {
        // The anonymous container captures the given stack, so every slot change rewrites that
        // same bandeau stack.
        SimpleContainer container = new SimpleContainer(SLOTS) {
            @Override
            public void setChanged() {
                super.setChanged();
                // Each stack is copied on save, so later edits in the open container cannot change
                // the stored component value.
                stack.set(ModDataComponents.CONTAINER_INVENTORY, new ContainerInventory(NonNullList.copyOf(getItems().stream().map(ItemStack::copy).toList())));
            }
        };
        // The stored list must not exceed SLOTS entries, because set() on the 27-slot container
        // would reject a larger index. The copies keep the menu from editing the component's
        // stacks directly.
        List<ItemStack> items = stack.getOrDefault(ModDataComponents.CONTAINER_INVENTORY, EMPTY).getItems();
        for (int slot = 0; slot < items.size(); slot++) {
            container.getItems().set(slot, items.get(slot).copy());
        }
        player.openMenu(new SimpleMenuProvider(
            (containerId, inventory, owner) -> new ChestMenu(MenuRegistry.BANDEAU_INVENTORY.get(), containerId, inventory, container, ROWS),
            stack.getHoverName()
        ));
    }

    public static ContainerInventory getPlayerInventory(Player player) {
        ItemStack bandeau = CuriosUtil.bandeauForPlayer(player);
        // Both a missing bandeau and a bandeau with no component give the zero-slot EMPTY
        // inventory.
        return bandeau == null ? EMPTY : bandeau.getOrDefault(ModDataComponents.CONTAINER_INVENTORY, EMPTY);
    }
}
