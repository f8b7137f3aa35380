/*
 * Builds the common config spec for the sash features. Every value is an integer with a default
 * and an allowed range, grouped under one section. NoArmorMod registers SPEC, and the static
 * IntValue fields are how other code reads the loaded values.
 */
package com.example.noarmor.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue CAPTURE_RADIUS;
    public static final ForgeConfigSpec.IntValue THREAT_RANGE;
    public static final ForgeConfigSpec.IntValue SHOCKWAVE_RADIUS;
    public static final ForgeConfigSpec.IntValue GUARD_SCORE_THRESHOLD;
    public static final ForgeConfigSpec.IntValue ACE_SCORE_THRESHOLD;
    public static final ForgeConfigSpec.IntValue ELITE_SCORE_THRESHOLD;
    public static final ForgeConfigSpec.IntValue ACE_LIMIT;
    public static final ForgeConfigSpec.IntValue ELITE_LIMIT;
    public static final ForgeConfigSpec.IntValue MAX_SERVANTS;
    public static final ForgeConfigSpec.IntValue EMERGENCY_K;
    public static final ForgeConfigSpec.IntValue BOSS_SCORE_BONUS_A;
    public static final ForgeConfigSpec.IntValue BOSS_SCORE_BONUS_B;
    public static final ForgeConfigSpec.IntValue DEPLOY_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.IntValue GUARD_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.IntValue ELITE_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.IntValue ACE_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.IntValue DEPLOY_SOUL_COST;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Every entry sits inside the "warlock_battle_sash" section until the matching pop before
        // build.
        builder.push("warlock_battle_sash");

        builder.comment("Radius (blocks) around the player in which owned servants are captured.");
        // Each defineInRange takes a name, default, minimum and maximum; Forge resets out-of-range
        // file values when it corrects the config.
        CAPTURE_RADIUS = builder.defineInRange("captureRadius", 4, 1, 64);

        builder.comment("Radius (blocks) around the player used for threat assessment.");
        THREAT_RANGE = builder.defineInRange("threatRange", 28, 1, 256);

        builder.comment("Radius of the wind shockwave released with every emergency deployment.");
        SHOCKWAVE_RADIUS = builder.defineInRange("shockwaveRadius", 4, 1, 64);

        // With the stated formula, attack 4, armor 2 and health 20 give 20 + 20/3 + 20/6 + 20 =
        // 50. That clears guardScoreThreshold 5 but not eliteScoreThreshold 140.
        builder.comment("Servant score = 5 * attack + sqrt(10 * armor * health) / 3 + health / 6 + sqrt(health * attack * 5).");

        builder.comment("Minimum score required to store a servant as Guard.");
        GUARD_SCORE_THRESHOLD = builder.defineInRange("guardScoreThreshold", 5, 0, 100000);
        // Ace's default of 320 is above elite's 140, which is above guard's 5, but each range
        // allows any value from 0 to 100000, so that order is not enforced.
        ACE_SCORE_THRESHOLD = builder.defineInRange("aceScoreThreshold", 320, 0, 100000);
        ELITE_SCORE_THRESHOLD = builder.defineInRange("eliteScoreThreshold", 140, 0, 100000);

        // Both tier limits and maxServants are capped at 128; only maxServants has a minimum of 1.
        ACE_LIMIT = builder.defineInRange("aceLimit", 3, 0, 128);
        ELITE_LIMIT = builder.defineInRange("eliteLimit", 36, 0, 128);
        MAX_SERVANTS = builder.defineInRange("maxServants", 128, 1, 128);

        EMERGENCY_K = builder.defineInRange("emergencyK", 15, 1, 100000);
        BOSS_SCORE_BONUS_A = builder.defineInRange("bossScoreBonusA", 320, 0, 100000);
        BOSS_SCORE_BONUS_B = builder.defineInRange("bossScoreBonusB", 500, 0, 100000);

        builder.comment("Overall cooldown shared by all emergency deployments.");
        // All cooldowns are in seconds, from 1 to 3600.
        DEPLOY_COOLDOWN_SECONDS = builder.defineInRange("deployCooldownSeconds", 10, 1, 3600);
        builder.comment("Per-tier cooldowns. Ace has highest priority, then Elite, then Guard.");
        GUARD_COOLDOWN_SECONDS = builder.defineInRange("guardCooldownSeconds", 12, 1, 3600);
        ELITE_COOLDOWN_SECONDS = builder.defineInRange("eliteCooldownSeconds", 20, 1, 3600);
        ACE_COOLDOWN_SECONDS = builder.defineInRange("aceCooldownSeconds", 32, 1, 3600);
        // A cost of 0 is allowed, unlike the cooldowns.
        DEPLOY_SOUL_COST = builder.defineInRange("deploySoulCost", 20, 0, 1000000);

        builder.pop();

        // SPEC is built once during class initialization; the IntValue fields only return file
        // values after the config has loaded.
        SPEC = builder.build();
    }
}
