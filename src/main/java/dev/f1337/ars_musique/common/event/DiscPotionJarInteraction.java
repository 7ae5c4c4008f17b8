/*
 * Moves potion between the multi-potion data component of a held music disc and an Ars Nouveau
 * potion jar, one fixed step at a time. The constructor reads the component into data, and every
 * getter reads from that copy. updateDataComponent writes the stack and then reads it back, so the
 * copy stays in step. interact sends a sneaking click to addPotionToJar and any other click to
 * takePotionFromJar, and each of those first checks its own guard.
 */
package dev.f1337.ars_musique.common.event;

import com.hollingsworth.arsnouveau.common.block.tile.PotionJarTile;
import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;
import com.hollingsworth.arsnouveau.common.util.PotionUtil;
import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import dev.f1337.ars_musique.lib.DippedDiscsConfig;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.common.Tags;

public class DiscPotionJarInteraction {
    private final PotionJarTile jarTile;
    private final Player player;
    private final ItemStack stack;
    /**
     * This is replaced after each write and is never changed in place.
     */
    private MultiPotionContents data;

    public DiscPotionJarInteraction(Player player, ItemStack stack, PotionJarTile jarTile) {
        this.jarTile = jarTile;
        this.player = player;
        this.stack = stack;
        initDataComponent();
    }

    public void addPotionToJar() {
        if (canAddPotion()) {
            jarTile.add(getContents(), DippedDiscsConfig.POTION_PER_JAR_INTERACTION);
            MultiPotionContents newContents = new MultiPotionContents(
                getUsesRemaining() - DippedDiscsConfig.USES_PER_JAR_INTERACTION,
                getContents(),
                getMaxUses()
            );
            updateDataComponent(newContents);
        }
    }

    public boolean canAddPotion() {
        // Needs enough charges for one step and a jar that accepts that amount of these contents.
        // The max-fill term is false only when the amount is already above the maximum.
        return getUsesRemaining() >= DippedDiscsConfig.USES_PER_JAR_INTERACTION && jarTile.getMaxFill() - jarTile.getAmount() >= 0
            && jarTile.canAccept(getContents(), DippedDiscsConfig.POTION_PER_JAR_INTERACTION);
    }

    public boolean canInteract() {
        return player != null && data != null && playerIsHoldingMusicDisc();
    }

    public boolean canTakePotion() {
        // Needs room for one more step below the maximum uses, and at least one step's worth of
        // potion in the jar. The disc must also either be empty (zero charges, so any potion is
        // allowed) or hold contents equal to the jar's.
        return getMaxUses() - getUsesRemaining() >= DippedDiscsConfig.USES_PER_JAR_INTERACTION &&
            jarTile.getAmount() >= DippedDiscsConfig.POTION_PER_JAR_INTERACTION &&
            (getUsesRemaining() == 0 || PotionUtil.arePotionContentsEqual(getContents(), jarTile.getData()));
    }

    public int getMaxUses() {
        return DippedDiscsConfig.MAX_USES;
    }

    public PotionContents getContents() {
        return data.contents();
    }

    public int getUsesRemaining() {
        return data.charges();
    }

    public void initDataComponent() {
        // A disc that has never been dipped gets zero charges and empty contents. This default is
        // not written to the stack until an interaction succeeds.
        data = stack.getOrDefault(
            DataComponentRegistry.MULTI_POTION,
            new MultiPotionContents(0, PotionContents.EMPTY, getMaxUses())
        );
    }

    public void interact(boolean isShiftKeyDown) {
        if (!canInteract()) {
            return;
        }
        if (isShiftKeyDown) {
            addPotionToJar();
        } else {
            takePotionFromJar();
        }
    }

    public boolean playerIsHoldingMusicDisc() {
        return stack.is(Tags.Items.MUSIC_DISCS);
    }

    public void takePotionFromJar() {
        if (canTakePotion()) {
            MultiPotionContents newContents = new MultiPotionContents(
                getUsesRemaining() + DippedDiscsConfig.USES_PER_JAR_INTERACTION,
                jarTile.getData(),
                getMaxUses()
            );
            jarTile.remove(DippedDiscsConfig.POTION_PER_JAR_INTERACTION);
            updateDataComponent(newContents);
        }
    }

    private void updateDataComponent(MultiPotionContents contents) {
        stack.set(DataComponentRegistry.MULTI_POTION, contents);
        // Reading back from the stack keeps data equal to whatever the stack now holds.
        data = stack.get(DataComponentRegistry.MULTI_POTION);
    }
}
