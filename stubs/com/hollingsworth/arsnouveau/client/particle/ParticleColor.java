// Stand-in for Ars Nouveau's ParticleColor.
package com.hollingsworth.arsnouveau.client.particle;

public record ParticleColor(int getColor) {
    public ParticleColor(int red, int green, int blue) { this(red << 16 | green << 8 | blue); }
}
