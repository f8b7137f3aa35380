// Stand-in for Goety's IOwned: a mob that has an owner.
package com.Polarice3.Goety.api.entities;

import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;

public interface IOwned {
    LivingEntity getTrueOwner();
    UUID getOwnerId();
    void setTrueOwner(LivingEntity owner);
}
