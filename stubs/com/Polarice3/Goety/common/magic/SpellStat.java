// Stand-in for Goety's SpellStat.
package com.Polarice3.Goety.common.magic;

public class SpellStat {
    public final double radius;

    public SpellStat(int potency, int duration, int range, double radius, int burning, float velocity) { this.radius = radius; }
}
