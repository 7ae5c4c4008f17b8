/*
 * Defines one radial-menu choice, which is either a bandeau disc together with the inventory slot
 * it sits in or a jukebox control. Selecting a choice routes it to the calling player's
 * BardsJukeboxClient. Disc entries carry Control.PLAY and their real slot. Control entries carry
 * an empty stack and slot -1.
 */
package dev.f1337.ars_musique.client.gui.radial_menu;

import dev.f1337.ars_musique.lib.BardsJukeboxClient;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// One slot of the playlist: a disc of the bandeau, with its inventory slot, or a jukebox control.
public record MusicDiscMenuItem(Control control, ItemStack stack, int inventorySlot) {
    /**
     * PLAY is used only for disc entries. The other five values are the buttons that
     * BardsJukeboxClient appends after the discs, in the order PAUSE, SKIP, SHUFFLE, REPEAT,
     * RESET.
     */
    public enum Control { PLAY, PAUSE, SKIP, SHUFFLE, REPEAT, RESET }

    /**
     * The action is chosen from the item argument's control, not from this record's own fields.
     * The jukebox is looked up fresh on each call, which also binds it to the given player.
     */
    public void procedure(int index, Player player, MusicDiscMenuItem item) {
        BardsJukeboxClient jukebox = BardsJukeboxClient.getJukeboxClientForPlayer(player);
        switch (item.control()) {
            case PLAY -> jukebox.playSongFromPlayerInventory(player, item);
            case PAUSE -> jukebox.pause();
            case SKIP -> jukebox.skip(player);
            case SHUFFLE -> jukebox.toggleShuffle();
            case REPEAT -> jukebox.cycleRepeatMode();
            case RESET -> jukebox.resetRepeatAndShuffle();
        }
    }
}
