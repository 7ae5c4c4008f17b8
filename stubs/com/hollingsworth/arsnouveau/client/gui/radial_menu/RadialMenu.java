// Stand-in for Ars Nouveau's RadialMenu.
package com.hollingsworth.arsnouveau.client.gui.radial_menu;

import java.util.List;
import java.util.function.IntConsumer;

public record RadialMenu<T>(IntConsumer setSelectedSlot, List<RadialMenuSlot<T>> getRadialMenuSlots, SecondaryIconPosition position,
                            DrawCallback<T> drawCallback, int offset) {
    public void setCurrentSlot(int slot) { setSelectedSlot.accept(slot); }
}
