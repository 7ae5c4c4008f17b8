// Stand-in for NeoForge's ModConfig: no file is read or written.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type getType, ModConfigSpec getSpec) {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
