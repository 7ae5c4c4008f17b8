/*
 * Generates the mod's language file entries during data generation. addTranslations registers the
 * general keys, then calls four helpers that add keys for the Bard's Bandeau, the add-on
 * compatibility pages, music discs and README text. Each add call maps one translation key to its
 * display string. Values containing %s are format templates whose arguments are supplied where the
 * key is used. The NeoForge base class rejects a key added twice, so every key across all helpers
 * must be unique.
 */
package dev.f1337.ars_musique.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class AMLanguageProvider extends LanguageProvider {

    /**
     * The locale argument picks which language file these entries are written to, and modid
     * namespaces the output.
     */
    public AMLanguageProvider(PackOutput output, String modid, String locale) {
        super(output, modid, locale);
    }

    /**
     * The base provider calls this when data generation runs; the general keys come first, and the
     * four helpers then add to the same table.
     */
    @Override
    protected void addTranslations() {
        //region General Translations
        add("itemGroup.ars_musique", "Ars Musique");
        // Keybindings
        add("key.category.ars_musique.general", "Ars Musique");
        add("ars_musqique.networking.fdt", "FDT Error");

        // Book page globals
        add("ars_musique.page.effects.two", "%s and %s");
        // Joining templates: two effect names become, for example, "Speed and Haste", and four
        // become "A, B, C, and D".
        add("ars_musique.page.effects.four", "%s, %s, %s, and %s");
        // Three placeholders, in order: the focus item, the player effects and the monster
        // effects; the two effect slots can be filled with the joining templates above.
        add("ars_musique.page.effects.focus", "With the %s equipped, nearby players receive %s, and nearby monsters receive %s, while any Music Disc is playing.");

        // Book pages
        add("ars_musique.page.getting_started.title", "Ars Musique");
        // Paragraph texts for the getting-started book page; the second points readers to the
        // Bard's Bandeau entry.
        add("ars_musique.page.getting_started.one", "Combine mystical ingredients in the Enchanting Apparatus to craft Music Discs. Recipes have been provided for every music disc from Minecraft, Ars Nouveau, plus over 100 additional mods.");
        add("ars_musique.page.getting_started.two", "Craft a Bard's Bandeau to play Music Discs wherever you go, spreading potion effects to nearby players, and monsters. Wearing Elemental Foci from Ars Elemental, or Ars Elemancy, adds effects based on the focus spell school. See the Bard's Bandeau entry for more details.");

        // Uses the effect.<namespace>.<path> pattern Minecraft uses for mob effect names.
        add("effect.ars_musique.bardic_inspiration", "Bardic Inspiration");
        //endregion General Translations

        addBardsBandeauTranslations();
        // Each helper only calls add, so none depends on the others having run first.
        addCompatibilityTranslations();
        addMusicDiscTranslations();
        addReadMeTranslations();
    }

    /**
     * Chat messages, playback control labels, tooltips, the item name and the key binding label
     * for the Bard's Bandeau.
     */
    protected void addBardsBandeauTranslations() {
        add("ars_musique.bards_bandeau.no_discs", "No music discs found in inventory.");
        add("ars_musique.bards_bandeau.not_equipped", "Bard's Bandeau is not equipped.");
        add("ars_musique.bards_bandeau.controls.help", "Select a music disc to play.");
        add("ars_musique.bards_bandeau.controls.pause", "Pause");
        // %s is filled with a song title.
        add("ars_musique.bards_bandeau.controls.pause_song", "Pause: %s");
        add("ars_musique.bards_bandeau.controls.repeat_all", "Repeat: All");
        add("ars_musique.bards_bandeau.controls.repeat_none", "Repeat: Off");
        add("ars_musique.bards_bandeau.controls.repeat_one", "Repeat: One");
        add("ars_musique.bards_bandeau.controls.reset", "Reset Repeat & Shuffle");
        add("ars_musique.bards_bandeau.controls.shuffle", "Shuffle");
        add("ars_musique.bards_bandeau.controls.skip", "Skip");
        // Single-word keyword entries under one keyword.bards_bandeau prefix; both spellings disc
        // and disk are listed.
        add("ars_musique.keyword.bards_bandeau.disc", "disc");
        add("ars_musique.keyword.bards_bandeau.disk", "disk");
        add("ars_musique.keyword.bards_bandeau.juke", "juke");
        add("ars_musique.keyword.bards_bandeau.music", "music");
        add("ars_musique.page.bards_bandeau", "The Bard's Bandeau is a Curio head item which can be used to play Music Discs. Use the Bard's Bandeau in your main hand (or use the hotkey), then add music discs from your inventory into the Bandeau's inventory. To play a song, use the head Curio hotkey, then select the song to play. Music Discs played with the Bard's Bandeau apply potion effects to nearby Players, and Monsters, until the music stops.");
        // %s in both tooltips is filled with the name of the bound key.
        add("ars_musique.tooltip.bards_bandeau", "Press %s to open the playback controls.");
        add("ars_musique.tooltip.bandeau_inventory", "Press %s to open the inventory.");
        add("item.ars_musique.bards_bandeau", "Bard's Bandeau");
        add("key.ars_musique.head_curio_inventory_hotkey", "[Musique] Open Bard's Bandeau inventory");
    }

    /**
     * Title and body text for the Ars Elemancy and Ars Elemental book pages; the two bodies share
     * the same wording apart from the add-on name.
     */
    protected void addCompatibilityTranslations() {
        // Ars Elemancy
        add("ars_musique.page.ars_elemancy.title", "with Ars Elemancy");
        add("ars_musique.page.ars_elemancy", "When a focus from Ars Elemancy is equipped, playing music applies additional effects to nearby players and monsters.");

        // Ars Elemental
        add("ars_musique.page.ars_elemental.title", "with Ars Elemental");
        add("ars_musique.page.ars_elemental", "When a focus from Ars Elemental is equipped, playing music applies additional effects to nearby players and monsters.");
    }

    /**
     * Book page text, item names and jukebox song titles for the mod's own discs.
     */
    protected void addMusicDiscTranslations() {
        add("ars_musique.page.disc_specific_effects.title", "Disc-Specific Effects");
        // The numbers in this text are fixed strings and are not read from the config file it
        // names.
        add("ars_musique.page.disc_specific_effects", "The following music discs apply specific effects when played. While any song is playing, the specified effects, plus one random effect, will be applied to 5 Players within 20m. Discs not listed still provide a random effect. Effect constraints, and banlist, can be configured via `ars_musique-server.toml`.");

        // Labels are deliberately identical for ars_musique discs
        add("item.ars_musique.music_disc_radio_transmission", "Music Disc");
        add("item.ars_musique.music_disc_written_on_the_body", "Music Disc");
        add("item.ars_musique.music_disc_ok_to_dream", "Music Disc");
        add("item.ars_musique.music_disc_love_is_the_function_of_death", "Music Disc");
        add("item.ars_musique.music_disc_i_dont_relate_to_sadness", "Music Disc");
        add("item.ars_musique.music_disc_port_columbus", "Music Disc");
        add("item.ars_musique.music_disc_prayer_for_the_living", "Music Disc");
        add("item.ars_musique.music_disc_tea_time", "Music Disc");
        add("item.ars_musique.music_disc_you_teach_me_the_fine_art_of_dying", "Music Disc");
        add("item.ars_musique.music_disc_the_morning_after", "Music Disc");
        add("item.ars_musique.music_disc_dawn", "Music Disc");

        // The song titles carry the distinguishing names, since every item label above reads just
        // Music Disc.
        add("jukebox_song.ars_musique.radio_transmission", "Wandering Minstrel - Radio Transmission");
        add("jukebox_song.ars_musique.written_on_the_body", "Wandering Minstrel - Written On The Body");
        add("jukebox_song.ars_musique.ok_to_dream", "Wandering Minstrel - OK To Dream");
        add("jukebox_song.ars_musique.love_is_the_function_of_death", "Wandering Minstrel - Love Is The Function Of Death");
        add("jukebox_song.ars_musique.i_dont_relate_to_sadness", "Wandering Minstrel - I Don't Relate To Sadness");
        add("jukebox_song.ars_musique.port_columbus", "Wandering Minstrel - Port Columbus");
        add("jukebox_song.ars_musique.prayer_for_the_living", "Wandering Minstrel - Prayer For The Living");
        add("jukebox_song.ars_musique.tea_time", "Wandering Minstrel - Tea Time");
        add("jukebox_song.ars_musique.you_teach_me_the_fine_art_of_dying", "Wandering Minstrel - You Teach Me The Fine Art Of Dying");
        add("jukebox_song.ars_musique.the_morning_after", "Wandering Minstrel - The Morning After");
        add("jukebox_song.ars_musique.dawn", "Wandering Minstrel - Dawn");
    }

    /**
     * Eight keys under the readme prefix: a description, three badge labels and four table
     * headings.
     */
    protected void addReadMeTranslations() {
        // These keys are not used in-game; they provide localizable text for the README.

        add("ars_musique.readme.short_description", "An Ars Nouveau add-on, introducing musical magic.");
        add("ars_musique.readme.badge.latest_release", "Latest Release");
        add("ars_musique.readme.badge.localization", "Localization");
        add("ars_musique.readme.badge.issues", "Issues");
        add("ars_musique.readme.focus_schools", "Focus Schools");
        add("ars_musique.readme.player_effects", "Player Effects");
        add("ars_musique.readme.monster_effects", "Monster Effects");
        add("ars_musique.readme.lesser_foci_monster_effects", "Lesser Foci Monster Effects");
        add("ars_musique.readme.greater_foci_monster_effects", "Greater Foci Monster Effects");
    }
}
