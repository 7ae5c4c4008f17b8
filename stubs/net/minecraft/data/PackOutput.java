// Stand-in for Minecraft's PackOutput: the folder a data run writes to.
package net.minecraft.data;

import java.nio.file.Path;

public record PackOutput(Path getOutputFolder) {}
