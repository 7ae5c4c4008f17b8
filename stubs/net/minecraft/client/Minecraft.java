// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();
    public Player player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Only stores the screen, unlike Minecraft's, which also initialises screens.
     */
    public void setScreen(Screen screen) { this.screen = screen; }

    public SoundManager getSoundManager() { return soundManager; }
}
