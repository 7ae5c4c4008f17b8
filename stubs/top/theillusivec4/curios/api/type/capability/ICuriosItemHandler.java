// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler {
    private final LivingEntity entity;
    private final Map<SlotContext, ItemStack> worn = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity entity) { this.entity = entity; }

    /**
     * Any identifier and index are accepted here and create the slot, whereas Curios fills only
     * the slots that its slot types define.
     */
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        worn.put(new SlotContext(identifier, entity, index, false, true), stack);
    }

    public Optional<SlotResult> findFirstCurio(Item item) { return findFirstCurio(stack -> stack.is(item)); }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return worn.entrySet().stream()
            .filter(slot -> !slot.getValue().isEmpty() && filter.test(slot.getValue()))
            .findFirst()
            .map(slot -> new SlotResult(slot.getKey(), slot.getValue()));
    }

    public void tick() {
        worn.forEach((slot, stack) -> {
            if (stack.getItem() instanceof ICurioItem curio) { curio.curioTick(slot, stack); }
        });
    }
}
