// Stand-in for Goety's Wind Horn spell; with no physics here, its push moves entities at once.
package com.Polarice3.Goety.common.magic.spells.wind;

import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.MobUtil;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class WindHornSpell {
    private static final double PUSH = 3.0;

    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stats) {
        for (LivingEntity target : level.m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(stats.radius),
                e -> e != caster && !MobUtil.areAllies(caster, e))) {
            double dx = target.m_20185_() - caster.m_20185_();
            double dz = target.m_20189_() - caster.m_20189_();
            double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 0.01);
            target.m_6034_(target.m_20185_() + dx / distance * PUSH, target.m_20186_(),
                    target.m_20189_() + dz / distance * PUSH);
        }
    }
}
