// Stand-in for Ars Nouveau's GuiRadialMenu.
package com.hollingsworth.arsnouveau.client.gui.radial_menu;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiRadialMenu<T> extends Screen {
    public final RadialMenu<T> radialMenu;

    public GuiRadialMenu(RadialMenu<T> radialMenu) {
        super(Component.translatable(""));
        this.radialMenu = radialMenu;
    }
}
