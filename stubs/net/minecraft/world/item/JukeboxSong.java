// Stand-in for Minecraft's JukeboxSong.
package net.minecraft.world.item;


import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import standin.DataFiles;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    /**
     * Ignores the registries and the stack's components, and builds a new song from the item's key
     * and its data file on each call.
     */
    public static Optional<Holder<JukeboxSong>> fromStack(HolderLookup.Provider registries, ItemStack stack) {
        return Optional.ofNullable(stack.getItem().jukeboxSong).flatMap(song -> DataFiles.read("jukebox_song", song.location())).map(json -> Holder.direct(new JukeboxSong(
            BuiltInRegistries.SOUND_EVENT.getHolder(ResourceLocation.parse(json.get("sound_event").getAsString())).orElseThrow(),
            Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
            json.get("length_in_seconds").getAsFloat(),
            json.get("comparator_output").getAsInt()
        )));
    }
}
