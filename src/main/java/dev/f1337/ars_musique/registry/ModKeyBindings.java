/*
 * Defines the client key that asks the server to open the worn bandeau. The key's mapping and the
 * menu's screen are registered on the mod bus. A tick listener added to the game bus turns key
 * presses into packets.
 */
package dev.f1337.ars_musique.registry;

import com.mojang.blaze3d.platform.InputConstants;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.NetworkManager.OpenBandeauInventoryPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

@EventBusSubscriber(modid = ArsMusique.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeyBindings {
    public static final KeyMapping OPEN_BANDEAU_INVENTORY = new KeyMapping(
        "key.ars_musique.head_curio_inventory_hotkey",
        InputConstants.KEY_B,
        "key.category.ars_musique.general"
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_BANDEAU_INVENTORY);
        // onClientTick has no annotation, because tick events fire on the game bus rather than the
        // mod bus this class is subscribed to. It is attached here once, when mappings are
        // registered.
        NeoForge.EVENT_BUS.addListener(ModKeyBindings::onClientTick);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The vanilla container screen draws a ChestMenu by its row count, so the bandeau needs no
        // custom screen.
        event.register(MenuRegistry.BANDEAU_INVENTORY.get(), ContainerScreen::new);
    }

    // The server opens the worn bandeau's inventory, or tells the player that none is worn.
    private static void onClientTick(ClientTickEvent.Post event) {
        // The loop drains every press queued since the last tick, sending one packet per press.
        while (OPEN_BANDEAU_INVENTORY.consumeClick()) {
            NetworkManager.sendToServer(new OpenBandeauInventoryPacket());
        }
    }
}
