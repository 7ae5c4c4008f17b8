/*
 * Registers the bandeau's chest-style menu type, with the client-side factory used when the server
 * opens that menu.
 */
package dev.f1337.ars_musique.registry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MenuRegistry {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, ArsMusique.MODID);

    public static final DeferredHolder<MenuType<?>, MenuType<ChestMenu>> BANDEAU_INVENTORY = MENUS.register("bandeau_inventory", () -> new MenuType<>(
        (id, inventory) -> new ChestMenu(MenuRegistry.BANDEAU_INVENTORY.get(), id, inventory, new SimpleContainer(BandeauInventoryUtil.SLOTS), BandeauInventoryUtil.ROWS),
        FeatureFlags.VANILLA_SET
    ));
}
