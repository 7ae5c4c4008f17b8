// Stand-in for Ars Nouveau's PotionUtil: two contents are equal when they give the same effects.
package com.hollingsworth.arsnouveau.common.util;

import java.util.Set;

import net.minecraft.world.item.alchemy.PotionContents;

public class PotionUtil {
    public static boolean arePotionContentsEqual(PotionContents first, PotionContents second) {
        return first != null && second != null && Set.copyOf(first.getAllEffects()).equals(Set.copyOf(second.getAllEffects()));
    }
}
