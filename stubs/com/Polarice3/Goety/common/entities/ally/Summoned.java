// Stand-in for Goety's summoned servants.
package com.Polarice3.Goety.common.entities.ally;

import com.Polarice3.Goety.api.entities.ally.IServant;
import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Summoned extends Mob implements IServant {
    private LivingEntity owner;
    public boolean following;

    public Summoned(EntityType<? extends Summoned> type, Level level) { super(type, level); }
    public LivingEntity getTrueOwner() { return owner; }
    public UUID getOwnerId() { return owner == null ? null : owner.m_20148_(); }
    public void setTrueOwner(LivingEntity owner) { this.owner = owner; }
    public void setFollowing() { following = true; }
}
