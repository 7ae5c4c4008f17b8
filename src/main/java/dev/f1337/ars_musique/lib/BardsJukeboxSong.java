/*
 * Maps a disc stack to its item registry id string.
 */
package dev.f1337.ars_musique.lib;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class BardsJukeboxSong {
    // The disc's item id, such as minecraft:music_disc_cat, as the song table keys it.
    public static String songIdFromItemStack(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }
}
