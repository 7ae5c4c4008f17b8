// Stand-in for Ars Nouveau's RenderUtils.
package com.hollingsworth.arsnouveau.client.gui.utils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public class RenderUtils {
    /**
     * Draws nothing in this stub, unlike Ars Nouveau, which renders the item icon.
     */
    public static void drawItemAsIcon(ItemStack itemStack, GuiGraphics graphics, int positionX, int positionY, int size, boolean renderTransparent) {}
}
