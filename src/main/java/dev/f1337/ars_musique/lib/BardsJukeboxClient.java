/*
 * Keeps one client-side jukebox per player UUID that plays music discs stored in the worn bandeau.
 * getJukeboxClientForPlayer is the entry point. It also rebinds the player that discs() and
 * songName() read, so every instance must be obtained through it before use.
 * createPlaylistForPlayer turns the bandeau contents plus the current state into radial slots. The
 * control methods move playback through the fields isPlaying, paused, shuffle, repeatMode and
 * nowPlaying. The caller must poll updateIsPlaying and ask nextSong to advance when a song ends.
 */
package dev.f1337.ars_musique.lib;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenuSlot;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.client.gui.radial_menu.MusicDiscMenuItem;
import dev.f1337.ars_musique.client.gui.radial_menu.MusicDiscMenuItem.Control;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.neoforge.common.Tags;

// The client-side jukebox of one player: plays the discs of the worn bandeau, one at a time.
public class BardsJukeboxClient {
    /**
     * cycleRepeatMode steps through these in declaration order, so reordering them changes the
     * cycle.
     */
    public enum RepeatMode { NONE, ALL, ONE }

    /**
     * Prefix of the translation keys for the control labels. The suffix is the lower-cased control
     * name or repeat_<mode>.
     */
    private static final String CONTROLS = "ars_musique.bards_bandeau.controls.";
    /**
     * Instances live for the whole session and are never removed from this map. Playback state
     * therefore survives a change of the Player object for the same UUID.
     */
    private static final Map<UUID, BardsJukeboxClient> JUKEBOXES = new HashMap<>();

    /**
     * Rebound on every lookup so that reads of the bandeau always use the player's current entity.
     */
    private Player player;
    /**
     * The sound currently handed to the sound manager. It stays set after stopping, which is
     * harmless because stop and isActive are both keyed on it.
     */
    private SimpleSoundInstance sound;
    private MusicDiscMenuItem nowPlaying;
    private boolean isPlaying;
    /**
     * Set only by pause(). It stops nextSong from auto-advancing until a new song is started.
     */
    private boolean paused;
    private boolean shuffle;
    private RepeatMode repeatMode = RepeatMode.NONE;

    public static BardsJukeboxClient getJukeboxClientForPlayer(Player player) {
        // The player is bound after computeIfAbsent, so a newly created jukebox never sees a null
        // player.
        BardsJukeboxClient jukebox = JUKEBOXES.computeIfAbsent(player.getUUID(), uuid -> new BardsJukeboxClient());
        jukebox.player = player;
        return jukebox;
    }

    public List<RadialMenuSlot<MusicDiscMenuItem>> createPlaylistForPlayer(Player player) {
        // Offset 0 returns every disc slot and every control slot.
        return createPlaylistForPlayer(player, 0);
    }

    // One slot per disc, named by its song, then the controls; nothing at all without a disc.
    public List<RadialMenuSlot<MusicDiscMenuItem>> createPlaylistForPlayer(Player player, int showItemsOffset) {
        List<RadialMenuSlot<MusicDiscMenuItem>> playlist = new ArrayList<>();
        // Disc order follows bandeau slot order, because discs() scans slots upward.
        discs().forEach(disc -> playlist.add(new RadialMenuSlot<>(songName(disc.stack()).getString(), disc, List.of())));
        if (playlist.isEmpty()) {
            return playlist;
        }
        // While something plays, the pause label names the current song.
        Component pause = isPlaying ? Component.translatable(CONTROLS + "pause_song", songName(nowPlaying.stack())) : Component.translatable(CONTROLS + "pause");
        // For example, repeatMode ALL gives the key ars_musique.bards_bandeau.controls.repeat_all.
        String repeat = CONTROLS + "repeat_" + repeatMode.name().toLowerCase();
        for (Control control : List.of(Control.PAUSE, Control.SKIP, Control.SHUFFLE, Control.REPEAT, Control.RESET)) {
            Component name = control == Control.PAUSE ? pause : Component.translatable(control == Control.REPEAT ? repeat : CONTROLS + control.name().toLowerCase());
            playlist.add(new RadialMenuSlot<>(name.getString(), new MusicDiscMenuItem(control, ItemStack.EMPTY, -1), List.of()));
        }
        // The offset is clamped, so an offset past the end yields an empty list instead of an
        // exception. With 3 discs and 5 controls (8 slots), offset 6 keeps the last two controls
        // and offset 10 returns nothing. The copy detaches the result from the working list.
        return new ArrayList<>(playlist.subList(Math.min(showItemsOffset, playlist.size()), playlist.size()));
    }

    /**
     * A stack with no jukebox song is ignored and leaves the current sound playing. Otherwise the
     * old sound is stopped first, so two songs never overlap. Starting a song also clears the
     * paused flag.
     */
    public void playSongFromPlayerInventory(Player player, MusicDiscMenuItem disc) {
        JukeboxSong.fromStack(player.registryAccess(), disc.stack()).ifPresent(song -> {
            stopSound();
            // forUI plays the sound at the listener with no world position, at pitch 1.0.
            sound = SimpleSoundInstance.forUI(song.value().soundEvent(), 1.0F);
            Minecraft.getInstance().getSoundManager().play(sound);
            nowPlaying = disc;
            isPlaying = true;
            paused = false;
        });
    }

    /**
     * Derived from the sound manager, so a song that ended by itself flips isPlaying to false only
     * when this is called.
     */
    public void updateIsPlaying() {
        isPlaying = sound != null && Minecraft.getInstance().getSoundManager().isActive(sound);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    // After a song: the same disc with repeat one, a random one with shuffle, else the next in the bandeau, wrapping
    // with repeat all. Null while paused or before anything was chosen.
    public MusicDiscMenuItem nextSong() {
        if (paused || nowPlaying == null) {
            return null;
        }
        // Repeat one takes priority over shuffle. Repeat none passes wrap=false, so after the last
        // disc the result is null and playback stops.
        return repeatMode == RepeatMode.ONE ? nowPlaying : followingDisc(repeatMode == RepeatMode.ALL);
    }

    public void skip(Player player) {
        // Skip always wraps, so it loops to the first disc even with repeat off. It does nothing
        // only when the bandeau holds no disc.
        MusicDiscMenuItem next = followingDisc(true);
        if (next != null) {
            playSongFromPlayerInventory(player, next);
        }
    }

    public void pause() {
        // Pausing when nothing plays changes nothing, so paused is never set without a song having
        // been active.
        if (isPlaying) {
            stopSound();
            isPlaying = false;
            paused = true;
        }
    }

    public void toggleShuffle() {
        shuffle = !shuffle;
    }

    public void cycleRepeatMode() {
        // Wraps by modulo. With three modes, ONE (ordinal 2) gives (2+1)%3 = 0, which is NONE.
        repeatMode = RepeatMode.values()[(repeatMode.ordinal() + 1) % RepeatMode.values().length];
    }

    public void resetRepeatAndShuffle() {
        repeatMode = RepeatMode.NONE;
        shuffle = false;
    }

    public ItemStack getNowPlayingItem() {
        return nowPlaying == null ? ItemStack.EMPTY : nowPlaying.stack();
    }

    /**
     * -1 when nothing has been chosen. followingDisc relies on this, because every real slot is
     * greater than -1, so the first disc is picked.
     */
    public int getNowPlayingInventorySlot() {
        return nowPlaying == null ? -1 : nowPlaying.inventorySlot();
    }

    /**
     * Clears the current song so nextSong returns null. The paused flag is left as it was.
     */
    public void stopSongsForPlayer(Player player) {
        stopSound();
        nowPlaying = null;
        isPlaying = false;
    }

    private MusicDiscMenuItem followingDisc(boolean wrap) {
        List<MusicDiscMenuItem> discs = discs();
        // With shuffle on, the pick is uniform over all discs and may repeat the current one. An
        // empty bandeau yields null in both branches.
        if (discs.isEmpty() || shuffle) {
            return discs.isEmpty() ? null : discs.get(ArsMusique.RANDOM.nextInt(discs.size()));
        }
        // Takes the first disc in a higher slot than the current one. With discs in slots 2, 5 and
        // 9 and slot 5 playing, the result is 9. From slot 9 there is no such disc, so the result
        // is slot 2 when wrapping and null otherwise.
        return discs.stream()
            .filter(disc -> disc.inventorySlot() > getNowPlayingInventorySlot())
            .findFirst()
            .orElse(wrap ? discs.getFirst() : null);
    }

    private List<MusicDiscMenuItem> discs() {
        // The bandeau contents are re-read on every call, so moving discs in or out takes effect
        // at the next menu build or song change.
        List<ItemStack> items = BandeauInventoryUtil.getPlayerInventory(player).getItems();
        List<MusicDiscMenuItem> discs = new ArrayList<>();
        for (int slot = 0; slot < items.size(); slot++) {
            // Only stacks in the common music-disc tag count. Other items in the bandeau are
            // skipped but still occupy their slot numbers.
            if (items.get(slot).is(Tags.Items.MUSIC_DISCS)) {
                discs.add(new MusicDiscMenuItem(Control.PLAY, items.get(slot), slot));
            }
        }
        return discs;
    }

    private Component songName(ItemStack disc) {
        // Uses the jukebox song's description when the stack has one, and otherwise falls back to
        // the item's display name.
        return JukeboxSong.fromStack(player.registryAccess(), disc).map(song -> song.value().description()).orElse(disc.getHoverName());
    }

    private void stopSound() {
        if (sound != null) {
            Minecraft.getInstance().getSoundManager().stop(sound);
        }
    }
}
