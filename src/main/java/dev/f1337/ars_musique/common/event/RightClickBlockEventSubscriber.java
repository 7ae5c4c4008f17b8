/*
 * Handles right-clicks on blocks on the server side only. When the block entity is a potion jar,
 * it passes the click to DiscPotionJarInteraction along with the held stack and whether the player
 * is sneaking. The event is never cancelled here, so other handling of the same click still goes
 * ahead.
 */
package dev.f1337.ars_musique.common.event;

import com.hollingsworth.arsnouveau.common.block.tile.PotionJarTile;

import dev.f1337.ars_musique.ArsMusique;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = ArsMusique.MODID)
public class RightClickBlockEventSubscriber {
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Returning on the client means the disc and jar are changed once, by the server.
        if (event.getSide() == LogicalSide.CLIENT) {
            return;
        }
        if (blockEntityFromPlayerInteractEvent(event) instanceof PotionJarTile jarTile) {
            Player player = event.getEntity();
            DiscPotionJarInteraction interaction = new DiscPotionJarInteraction(
                player,
                event.getItemStack(),
                jarTile
            );
            if (interaction.canInteract()) {
                interaction.interact(player.isShiftKeyDown());
            }
        }
    }

    private static BlockEntity blockEntityFromPlayerInteractEvent(PlayerInteractEvent.RightClickBlock event) {
        // This is null when the clicked position has no block entity, so the instanceof test fails
        // and nothing happens.
        return event.getLevel().getBlockEntity(event.getPos());
    }
}
