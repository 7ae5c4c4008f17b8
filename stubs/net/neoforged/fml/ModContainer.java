// Stand-in for NeoForge's ModContainer: a mod's id and configs.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String getModId, List<ModConfig> configs) {
    public ModContainer(String modId) { this(modId, new ArrayList<>()); }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}
