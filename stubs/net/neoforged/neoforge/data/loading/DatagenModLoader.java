// Stand-in for NeoForge's DatagenModLoader.
package net.neoforged.neoforge.data.loading;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class DatagenModLoader {
    private static boolean runningDataGen;

    public static boolean isRunningDataGen() { return runningDataGen; }

    public static void begin(IEventBus modBus, Path outputFolder) throws IOException {
        runningDataGen = true;
        try {
            DataGenerator generator = new DataGenerator(outputFolder);
            modBus.post(new GatherDataEvent(generator));
            generator.run();
        } finally {
            runningDataGen = false;
        }
    }
}
