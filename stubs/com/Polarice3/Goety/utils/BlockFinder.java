// Stand-in for Goety's BlockFinder.
package com.Polarice3.Goety.utils;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class BlockFinder {
    private static final Random RANDOM = new Random();

    public static void SummonRadius(BlockPos pos, Entity mob, Level level, int radius) {
        for (int tries = 0; tries < 16; tries++) {
            mob.m_6034_(pos.x() + 0.5 + RANDOM.nextInt(2 * radius + 1) - radius, pos.y(),
                    pos.z() + 0.5 + RANDOM.nextInt(2 * radius + 1) - radius);
            if (level.m_6443_(Entity.class, mob.m_20191_(), e -> e != mob).isEmpty()) return;
        }
    }
}
