// Stand-in for Minecraft's player Inventory: only its owner.
package net.minecraft.world.entity.player;

public record Inventory(Player player) {}
