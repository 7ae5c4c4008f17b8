// Stand-in for Minecraft's DataGenerator.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.common.data.LanguageProvider;

public class DataGenerator {
    private final PackOutput output;
    private final List<LanguageProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { output = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return output; }

    public <T extends LanguageProvider> T addProvider(boolean run, T provider) {
        if (run) { providers.add(provider); }
        return provider;
    }

    /**
     * Runs only language providers, in order, without the cache Minecraft's DataGenerator keeps.
     */
    public void run() throws IOException {
        for (LanguageProvider provider : providers) { provider.run(); }
    }
}
