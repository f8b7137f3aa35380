// Stand-in for Goety's MobUtil.
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.api.entities.IOwned;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobUtil {
    public static LivingEntity getOwner(Entity entity) { return entity instanceof IOwned owned ? owned.getTrueOwner() : null; }

    public static boolean areAllies(Entity first, Entity second) {
        LivingEntity firstOwner = getOwner(first), secondOwner = getOwner(second);
        return firstOwner == second || secondOwner == first || (firstOwner != null && firstOwner == secondOwner);
    }
}
