/*
 * Fixed limits for dipping discs in potions: uses held, uses per jar interaction and potion moved
 * per interaction.
 */
package dev.f1337.ars_musique.lib;

public class DippedDiscsConfig {
    public static final int MAX_USES = 8;
    public static final int USES_PER_JAR_INTERACTION = 2;
    // Potion moved by one interaction; a jar holds up to 10000.
    public static final int POTION_PER_JAR_INTERACTION = 100;
}
