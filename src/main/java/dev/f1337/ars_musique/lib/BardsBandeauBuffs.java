/*
 * Chooses and applies the potion effects a Bard's Bandeau spreads while a disc plays.
 * applyEffectsToNearbyPlayers runs server-side only. It gives the bard a set of effects through
 * applyEffectsToPlayer and adds Bardic Inspiration lasting as long as the shortest of them. It
 * then repeats the selection for nearby players up to a cap and, if players were found and the
 * disc has charges, spends one charge. Two immutable tables, built once at class load, map focus
 * item ids and disc item ids to effect lists; the public getters read them and return an empty
 * list for unknown keys.
 */
package dev.f1337.ars_musique.lib;

import com.hollingsworth.arsnouveau.setup.registry.ModPotions;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.common.potions.BardicInspirationEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public class BardsBandeauBuffs {

    /**
     * Map.ofEntries rejects duplicate keys, so a focus or song id listed twice in the builders
     * below makes class loading fail.
     */
    private static final Map<String, List<Holder<MobEffect>>> focusEffects = focusEffects();
    private static final Map<String, List<Holder<MobEffect>>> songEffects = songEffects();

    // Apply effects to the player, return the shortest duration of the applied effects.
    private static int applyEffectsToPlayer(LivingEntity entity, ItemStack disc, String spellSchool) {
        // Selection order: potion charges on the disc win; otherwise the song table is used;
        // otherwise one random fallback is picked. Focus effects are added on top in every case.
        List<MobEffectInstance> effects = new ArrayList<>();

        // Passes beneficial and neutral as the allowed categories for the disc's potion effects.
        if (BardsBandeauEffectsConfig.getPotionChargesRemaining(disc) > 0){
            effects.addAll(BardsBandeauEffectsConfig.getEffectInstancesForPotion(disc, List.of(MobEffectCategory.BENEFICIAL, MobEffectCategory.NEUTRAL)));
        }

        // Also reached when charges remain but the potion call returned no instances.
        if(effects.isEmpty()){
            // Add the effects for the disc to the list - typically one effect, but could be more if a mapping exists.
            getEffectsForSongId(disc.getItem().toString()).forEach((effect) -> effects.add(BardsBandeauEffectsConfig.createEffectInstance(effect)));
        }

        // A disc with no potion charges and no song-table entry gives one effect picked at random from the config.
        List<? extends String> fallbackEffects = BardsBandeauEffectsConfig.DISC_FALLBACK_EFFECTS;
        // The isEmpty guard is needed because the random index call requires a positive size. For
        // example, with three fallback ids, nextInt(3) yields 0 to 2 and that entry is parsed. A
        // malformed id makes ResourceLocation.parse throw, while a well-formed id with no
        // registered effect adds nothing.
        if (effects.isEmpty() && !fallbackEffects.isEmpty()) {
            BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(fallbackEffects.get(ArsMusique.RANDOM.nextInt(fallbackEffects.size()))))
                .ifPresent((effect) -> effects.add(BardsBandeauEffectsConfig.createEffectInstance(effect)));
        }

        // Add any effects for magic items, such as foci from Ars Elemancy, to the list of effects to add.
        getEffectsForFocus(spellSchool).forEach((effect) -> effects.add(BardsBandeauEffectsConfig.createEffectInstance(effect)));

        // Add the effects to the player, and determine the shortest duration.
        int shortestEffectInTicks = effects.isEmpty() ? 0 : effects.getFirst().getDuration();
        // Seeded with the first duration and lowered to the minimum: durations of 600, 200 and 400
        // ticks give 200, and an empty list gives 0.
        for (MobEffectInstance effect : effects) {
            // Every instance is added, including a repeat when a focus lists the same effect as
            // the song; addEffect decides how overlapping instances combine.
            entity.addEffect(effect);
            if (effect.getDuration() < shortestEffectInTicks) {
                shortestEffectInTicks = effect.getDuration();
            }
        }

        return shortestEffectInTicks;
    }

    /**
     * Only the bard's own pass sets the Bardic Inspiration duration; the durations returned for
     * other players are ignored.
     */
    public static void applyEffectsToNearbyPlayers(@NotNull LivingEntity bard, ItemStack disc, String spellSchool) {
        Level world = bard.getCommandSenderWorld();
        // Effects are applied on the server only; the client returns before any selection or
        // charge use.
        if (world.isClientSide())
            return;

        // Apply effects to the player
        int shortestEffectInTicks = applyEffectsToPlayer(bard, disc, spellSchool);

        // Give the bard Bardic Inspiration for as long as the shortest applied effect lasts.
        bard.addEffect(BardicInspirationEffect.create(shortestEffectInTicks, 0));

        // The box is the bard's block cell grown by PLAYER_RANGE on every side. If the bard is a
        // Player, it lies inside the box, so it appears in this list too and counts toward the
        // cap.
        List<Player> nearbyPlayers = world.getEntitiesOfClass(Player.class, new AABB(bard.blockPosition()).inflate(BardsBandeauEffectsConfig.PLAYER_RANGE));
        // Returning here also skips the charge decrement, so a non-player bard with no players
        // nearby spends no charge.
        if (nearbyPlayers.isEmpty())
            return;
        else {

            // Apply effects to nearby players, up to the configured limit.
            int affectedPlayers = 0;
            // Each player gets an independent selection, so the random fallback can differ from
            // the bard's.
            for (Player player : nearbyPlayers) {
                applyEffectsToPlayer(player, disc, spellSchool);

                // Counting after applying means at least one player is affected even if the cap is
                // zero. With a cap of 5 and 8 players found, the first 5 in list order get
                // effects.
                affectedPlayers++;
                if (affectedPlayers >= BardsBandeauEffectsConfig.MAX_PLAYERS_AFFECTED) {
                    break;
                }
            }

            // Decrement the charges of the potion item, if applicable.
            if (BardsBandeauEffectsConfig.getPotionChargesRemaining(disc) > 0) {
                BardsBandeauEffectsConfig.decrementPotionChargesRemaining(disc, bard);
            }
        }
    }

    // Returns the potion effect(s) for a particular disk ItemStack.
    @NotNull
    public static List<Holder<MobEffect>> getEffectsForDisc(ItemStack stack) {
        // Mirrors the first two selection steps of applyEffectsToPlayer, without the random
        // fallback or focus effects. The song key here comes from
        // BardsJukeboxSong.songIdFromItemStack rather than the item's string form. Copying into a
        // new ArrayList lets callers modify the result.
        List<Holder<MobEffect>> effects = new ArrayList<>(BardsBandeauEffectsConfig.getPotionEffectsForDisc(stack, List.of(MobEffectCategory.BENEFICIAL, MobEffectCategory.NEUTRAL)));
        if (effects.isEmpty()) {
            effects.addAll(getEffectsForSongId(BardsJukeboxSong.songIdFromItemStack(stack)));
        }
        return effects;
    }

    @NotNull
    public static Set<String> getAllSongs() {
        // These are the keys of an immutable map, so the returned set cannot be modified.
        return songEffects.keySet();
    }

    // Returns one or more potion effect(s), based on the spell school when a Magic item, such as an Ars Elemancy or Ars Elemental focus, is equipped.
    @NotNull
    public static List<Holder<MobEffect>> getEffectsForFocus(String effectKey) {
        // A hit returns the table's own list and a miss returns a new empty ArrayList, so callers
        // should not rely on the result being either mutable or shared.
        List<Holder<MobEffect>> effects = focusEffects.get(effectKey);
        if (effects != null)
            return effects;
        else
            return new ArrayList<>();
    }

    // Returns one or more potion effects(s) for a Music Disc's resource location, excluding potions.
    @NotNull
    public static List<Holder<MobEffect>> getEffectsForSongId(String effectKey) {
        // Same lookup as getEffectsForFocus, but against the song table; keys are namespaced disc
        // item ids such as minecraft:music_disc_13.
        List<Holder<MobEffect>> effects = songEffects.get(effectKey);
        if (effects != null)
            return effects;
        else
            return new ArrayList<>();
    }

    @NotNull
    private static @Unmodifiable Map<String, List<Holder<MobEffect>>> focusEffects() {
        // Keys are focus item ids. Lesser and full foci of one element share effects, Ars Elemancy
        // foci combine two elements, and the elemancer focus lists all four; necrotic_focus has no
        // lesser entry.
        return Map.ofEntries(
                // Ars Elemental
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:lesser_air_focus", List.of(ModPotions.BOUNCE_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:lesser_earth_focus", List.of(ModPotions.RECOVERY_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:lesser_fire_focus", List.of(MobEffects.FIRE_RESISTANCE)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:lesser_water_focus", List.of(MobEffects.WATER_BREATHING)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:air_focus", List.of(ModPotions.BOUNCE_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:earth_focus", List.of(ModPotions.RECOVERY_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:fire_focus", List.of(MobEffects.FIRE_RESISTANCE)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:necrotic_focus", List.of(MobEffects.ABSORPTION)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemental:water_focus", List.of(MobEffects.WATER_BREATHING)),
                // Ars Elemancy
                BardsBandeauEffectsConfig.effectsEntry("ars_elemancy:tempest_focus", List.of(ModPotions.BOUNCE_EFFECT, MobEffects.WATER_BREATHING)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemancy:cinder_focus", List.of(ModPotions.BOUNCE_EFFECT, MobEffects.FIRE_RESISTANCE)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemancy:silt_focus", List.of(ModPotions.BOUNCE_EFFECT, ModPotions.RECOVERY_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemancy:mire_focus", List.of(ModPotions.RECOVERY_EFFECT, MobEffects.WATER_BREATHING)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemancy:vapor_focus", List.of(MobEffects.FIRE_RESISTANCE, MobEffects.WATER_BREATHING)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemancy:lava_focus", List.of(MobEffects.FIRE_RESISTANCE, ModPotions.RECOVERY_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_elemancy:elemancer_focus", List.of(ModPotions.BOUNCE_EFFECT, ModPotions.RECOVERY_EFFECT, MobEffects.FIRE_RESISTANCE, MobEffects.WATER_BREATHING))
        );
    }

    @NotNull
    private static @Unmodifiable Map<String, List<Holder<MobEffect>>> songEffects() {
        // One effect per disc, with some effects reused; for example, night vision serves pigstep,
        // far and dawn. ars_musique:music_disc_radio_transmission has no entry, so that disc
        // relies on potion charges or the random fallback.
        return Map.ofEntries(
                // ars_nouveau
                BardsBandeauEffectsConfig.effectsEntry("ars_nouveau:music_disc_aria_biblio", List.of(ModPotions.DEFENCE_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_nouveau:music_disc_firel_the_wild_hunt", List.of(ModPotions.SPELL_DAMAGE_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_nouveau:music_disc_thistle_the_sound_of_glass", List.of(ModPotions.MANA_REGEN_EFFECT)),
                // minecraft
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_13", List.of(MobEffects.BAD_OMEN)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_11", List.of(MobEffects.RAID_OMEN)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_5", List.of(MobEffects.TRIAL_OMEN)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_mellohi", List.of(MobEffects.HEAL)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_strad", List.of(MobEffects.ABSORPTION)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_chirp", List.of(MobEffects.CONDUIT_POWER)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_creator", List.of(MobEffects.DAMAGE_BOOST)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_creator_music_box", List.of(MobEffects.DAMAGE_RESISTANCE)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_otherside", List.of(MobEffects.DIG_SPEED)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_pigstep", List.of(MobEffects.NIGHT_VISION)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_relic", List.of(MobEffects.HERO_OF_THE_VILLAGE)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_stal", List.of(MobEffects.INVISIBILITY)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_blocks", List.of(MobEffects.JUMP)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_precipice", List.of(MobEffects.MOVEMENT_SPEED)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_far", List.of(MobEffects.NIGHT_VISION)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_wait", List.of(MobEffects.REGENERATION)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_ward", List.of(MobEffects.SATURATION)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_cat", List.of(ModPotions.BOUNCE_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("minecraft:music_disc_mall", List.of(MobEffects.WATER_BREATHING)),
                // ars_musique
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_written_on_the_body", List.of(MobEffects.ABSORPTION)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_ok_to_dream", List.of(MobEffects.MOVEMENT_SPEED)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_love_is_the_function_of_death", List.of(MobEffects.HEAL)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_i_dont_relate_to_sadness", List.of(MobEffects.CONDUIT_POWER)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_port_columbus", List.of(MobEffects.DAMAGE_RESISTANCE)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_prayer_for_the_living", List.of(MobEffects.REGENERATION)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_tea_time", List.of(MobEffects.JUMP)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_you_teach_me_the_fine_art_of_dying", List.of(ModPotions.BOUNCE_EFFECT)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_the_morning_after", List.of(MobEffects.DAMAGE_BOOST)),
                BardsBandeauEffectsConfig.effectsEntry("ars_musique:music_disc_dawn", List.of(MobEffects.NIGHT_VISION)),
                // minecraft_movie_discs
                BardsBandeauEffectsConfig.effectsEntry("minecraft_movie_discs:steves_lava_chicken_extended", List.of(MobEffects.FIRE_RESISTANCE))
        );
    }
}
