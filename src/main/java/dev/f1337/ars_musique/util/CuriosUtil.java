/*
 * Looks up the first Bard's Bandeau worn in the player's Curios slots and returns its stack. It
 * returns null when the player has no Curios inventory or wears no bandeau.
 */
package dev.f1337.ars_musique.util;

import dev.f1337.ars_musique.registry.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class CuriosUtil {
    public static ItemStack bandeauForPlayer(Player player) {
        return CuriosApi.getCuriosInventory(player)
            .flatMap(curios -> curios.findFirstCurio(ModItems.BARDS_BANDEAU.get()))
            .map(SlotResult::stack)
            .orElse(null);
    }
}
