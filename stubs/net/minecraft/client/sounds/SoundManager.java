// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    private final List<SimpleSoundInstance> playing = new ArrayList<>();

    /**
     * Sounds never finish here; only stop calls remove them.
     */
    public void play(SimpleSoundInstance sound) { playing.add(sound); }

    public boolean isActive(SimpleSoundInstance sound) { return playing.contains(sound); }

    public void stop(SimpleSoundInstance sound) { playing.remove(sound); }

    public void stop() { playing.clear(); }
}
