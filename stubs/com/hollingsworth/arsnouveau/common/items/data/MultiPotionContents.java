// Stand-in for Ars Nouveau's MultiPotionContents.
package com.hollingsworth.arsnouveau.common.items.data;

import net.minecraft.world.item.alchemy.PotionContents;

public record MultiPotionContents(int charges, PotionContents contents, int maxUses) {
    public MultiPotionContents withCharges(int charges) { return new MultiPotionContents(charges, contents, maxUses); }
}
