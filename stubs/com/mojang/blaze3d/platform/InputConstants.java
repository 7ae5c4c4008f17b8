// Stand-in for Mojang's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_B = 66;
    public static final int KEY_G = 71;

    /**
     * Holds only a key code; Minecraft's Key also has an input type.
     */
    public record Key(int getValue) {}
}
