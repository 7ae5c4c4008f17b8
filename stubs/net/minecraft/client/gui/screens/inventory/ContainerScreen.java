// Stand-in for Minecraft's ContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends Screen {
    /**
     * Ignores the menu, unlike Minecraft, which displays it.
     */
    public ContainerScreen(ChestMenu menu, Inventory playerInventory, Component title) { super(title); }
}
