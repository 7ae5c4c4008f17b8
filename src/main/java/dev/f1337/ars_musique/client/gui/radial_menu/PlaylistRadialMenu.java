/*
 * Wraps Ars Nouveau's radial menu screen for the playlist and adds an icon drawer that renders a
 * menu item's disc stack.
 */
package dev.f1337.ars_musique.client.gui.radial_menu;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.GuiRadialMenu;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenu;
import com.hollingsworth.arsnouveau.client.gui.utils.RenderUtils;

import net.minecraft.client.gui.GuiGraphics;

// Ars Nouveau's radial menu screen, showing the bandeau's playlist.
public class PlaylistRadialMenu<T> extends GuiRadialMenu<T> {
    public PlaylistRadialMenu(RadialMenu<T> radialMenu) {
        super(radialMenu);
    }

    /**
     * Passes the entry's stack to Ars Nouveau's icon renderer. Control entries hold
     * ItemStack.EMPTY.
     */
    public static void drawItemAsIcon(MusicDiscMenuItem item, GuiGraphics graphics, int positionX, int positionY, int size, boolean renderTransparent) {
        RenderUtils.drawItemAsIcon(item.stack(), graphics, positionX, positionY, size, renderTransparent);
    }
}
