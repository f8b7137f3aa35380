// Stand-in for the Curios API.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Slots are unbounded lists kept per entity, and getCuriosInventory never gives an empty Optional,
 * unlike Curios for entities that have no curios.
 */
public class CuriosApi {
    private static final Map<LivingEntity, Map<String, List<ItemStack>>> SLOTS = new WeakHashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        Map<String, List<ItemStack>> slots = SLOTS.computeIfAbsent(entity, e -> new HashMap<>());
        return Optional.of(id -> slots.getOrDefault(id, List.of()).stream().filter(s -> !s.m_41619_()).map(SlotResult::new).toList());
    }

    public static void equip(LivingEntity entity, String id, ItemStack stack) {
        SLOTS.computeIfAbsent(entity, e -> new HashMap<>()).computeIfAbsent(id, i -> new ArrayList<>()).add(stack);
    }
}
