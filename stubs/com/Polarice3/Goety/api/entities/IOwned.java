// Stand-in for Goety's IOwned.
package com.Polarice3.Goety.api.entities;

import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;

public interface IOwned {
    LivingEntity getTrueOwner();
    UUID getOwnerId();
    void setTrueOwner(LivingEntity owner);
}
