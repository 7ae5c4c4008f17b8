// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public AbstractContainerMenu containerMenu;
    // Stand-in only: what the player was told, and its copy on the other side.
    public final List<Component> messages = new ArrayList<>();
    public Player otherSide;
    private final Inventory inventory = new Inventory(this);
    private int containerCounter;

    public Player(Level level) { super(level); }

    public void sendSystemMessage(Component message) { messages.add(message); }

    public OptionalInt openMenu(MenuProvider provider) {
        // The id never wraps, unlike Minecraft's, which cycles from 1 to 100, and no open-screen
        // packet is sent.
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        return OptionalInt.of(containerCounter);
    }
}
