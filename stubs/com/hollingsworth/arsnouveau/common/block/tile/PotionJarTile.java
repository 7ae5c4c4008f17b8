// Stand-in for Ars Nouveau's potion jar.
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.common.util.PotionUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PotionJarTile extends BlockEntity {
    private PotionContents data = PotionContents.EMPTY;
    private int currentFill;

    public PotionJarTile(BlockPos pos) { super(pos); }

    public PotionContents getData() { return data; }

    public int getAmount() { return currentFill; }

    public int getMaxFill() { return 10000; }

    // An empty jar takes any potion; else the same potion, with room for all of it.
    public boolean canAccept(PotionContents contents, int amount) {
        return contents != null && (currentFill <= 0
            || amount <= getMaxFill() - currentFill && PotionUtil.arePotionContentsEqual(contents, data));
    }

    public void add(PotionContents contents, int amount) {
        if (currentFill <= 0) { data = contents; }
        currentFill = Math.min(currentFill + amount, getMaxFill());
    }

    public void remove(int amount) {
        currentFill = Math.max(currentFill - amount, 0);
        if (currentFill == 0) { data = PotionContents.EMPTY; }
    }
}
