/*
 * Each player tick, this rates nearby hostile mobs and servants of other owners into a threat
 * number. It turns that number and the player's health fraction into an emergency level from 0 to
 * 3. If the shared cooldown and the soul cost allow, it releases one servant from the highest tier
 * whose own cooldown is ready, and the release falls back to lower tiers with doubled counts when
 * a tier runs dry. Cooldown state lives in four static maps keyed by player UUID, holding time
 * values that are compared against configured seconds times 20. A successful release charges
 * souls, stamps the overall map and the chosen tier's map, and fires a wind burst.
 */
package com.example.noarmor.item;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.spells.wind.WindHornSpell;
import com.Polarice3.Goety.init.ModTags;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SEHelper;
import com.example.noarmor.config.ModConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Threat-assessment + cascade emergency release, run on the server every player tick. */
public class WarlockBattleSashHandler {

    /**
     * Holds the time of the last successful release for each player. A missing entry reads as 0,
     * so a player with no release yet passes once the time value reaches the configured span. The
     * map is static, so every handler instance shares it.
     */
    private static final Map<UUID, Long> overallCooldowns = new HashMap<>();
    /**
     * Per-tier last-release times for tier index 0, tier index 1, and every higher index, chosen
     * through tierCooldownMap.
     */
    private static final Map<UUID, Long> guardCooldowns = new HashMap<>();
    private static final Map<UUID, Long> eliteCooldowns = new HashMap<>();
    private static final Map<UUID, Long> aceCooldowns = new HashMap<>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        // Non-server players stop here, because the soul calls, the release and the shockwave
        // below all take a ServerPlayer.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        ItemStack sash = WarlockBattleSashItem.findEquippedSash(player);
        if (sash.m_41619_()) return;

        int threat = assessThreat(serverPlayer);
        int emergencyLevel = emergencyLevel(serverPlayer, threat);
        // Level 0 means no release; levels 1 to 3 set the highest tier index that may be tried,
        // which is the level minus one.
        if (emergencyLevel <= 0) return;

        long now = serverPlayer.m_9236_().m_46467_();
        // The overall gate comes before the soul check, so the not-enough-souls message only shows
        // when a release could otherwise happen.
        if (!isOverallCooldownReady(serverPlayer, now)) return;
        if (SEHelper.getSoulAmountInt(serverPlayer) < ModConfig.DEPLOY_SOUL_COST.get()) {
            serverPlayer.m_5661_(
                    Component.m_237115_("message.noarmor.not_enough_souls"), true);
            return;
        }

        // Pick the highest tier allowed by emergencyLevel whose individual cooldown is ready.
        // When a tier is on cooldown, the next-lower emergency level falls through to the lower tier.
        int bestTierIndex = -1;
        // Example: level 3 tries ace (2), then elite (1), then guard (0); if ace and elite are
        // both cooling down, guard is picked. If all three are cooling down, nothing is charged.
        for (int tierIndex = emergencyLevel - 1; tierIndex >= 0; tierIndex--) {
            if (isTierCooldownReady(serverPlayer, tierIndex, now)) {
                bestTierIndex = tierIndex;
                break;
            }
        }
        if (bestTierIndex < 0) return;

        // One servant is requested, and a shortfall may be filled by several lower-tier servants.
        // Souls and cooldowns are still charged once, only for the tier picked here and only when
        // at least one servant came out.
        int released = releaseCascade(serverPlayer, sash, bestTierIndex, 1);
        if (released > 0) {
            SEHelper.decreaseSouls(serverPlayer, ModConfig.DEPLOY_SOUL_COST.get());
            overallCooldowns.put(serverPlayer.m_20148_(), now);
            setTierCooldown(serverPlayer, bestTierIndex, now);
            spawnShockwave(serverPlayer);
        }
    }

    /** Overall cooldown gate — applies to all deploy attempts. */
    private boolean isOverallCooldownReady(ServerPlayer player, long now) {
        long last = overallCooldowns.getOrDefault(player.m_20148_(), 0L);
        // Example: a 30 second setting needs a difference of 600 between now and the last release.
        return now - last >= ModConfig.DEPLOY_COOLDOWN_SECONDS.get() * 20L;
    }

    /** Per-tier cooldown gate — each tier tracked independently in its own map. */
    private boolean isTierCooldownReady(ServerPlayer player, int tierIndex, long now) {
        long last = tierCooldownMap(tierIndex).getOrDefault(player.m_20148_(), 0L);
        return now - last >= tierCooldownSeconds(tierIndex) * 20L;
    }

    /** Writes a deploy timestamp into the cooldown map for the given tier. */
    private void setTierCooldown(ServerPlayer player, int tierIndex, long now) {
        tierCooldownMap(tierIndex).put(player.m_20148_(), now);
    }

    /** Selects the cooldown map for a tier. */
    private Map<UUID, Long> tierCooldownMap(int tierIndex) {
        return switch (tierIndex) {
            case 0 -> guardCooldowns;
            case 1 -> eliteCooldowns;
            default -> aceCooldowns;
        };
    }

    /** Selects the per-tier cooldown duration in seconds. */
    private int tierCooldownSeconds(int tierIndex) {
        return switch (tierIndex) {
            case 0 -> ModConfig.GUARD_COOLDOWN_SECONDS.get();
            case 1 -> ModConfig.ELITE_COOLDOWN_SECONDS.get();
            default -> ModConfig.ACE_COOLDOWN_SECONDS.get();
        };
    }

    /**
     * Only mobs inside the player's box grown by THREAT_RANGE count, and only if they are Enemy
     * instances or servants of another owner; allies count only when someone else owns them. Each
     * mob adds the following: 15 for a boss or mini-boss tag, plus 8 for each of two boss score
     * thresholds exceeded. It adds 6 for max health above twice the player's, with 3 more for a
     * non-boss above the elite score, or 3 for max health above the player's. Another owner's
     * servant adds 3, and a mob matching none of these adds 1.
     */
    private int assessThreat(ServerPlayer player) {
        int range = ModConfig.THREAT_RANGE.get();
        double playerMaxHealth = player.m_21233_();
        List<Mob> threats = player.m_9236_().m_6443_(Mob.class,
                player.m_20191_().m_82400_(range),
                mob -> {
                    if (!mob.m_6084_()) return false;
                    if (MobUtil.areAllies(player, mob)) return isOtherPlayersServant(mob, player);
                    return mob instanceof Enemy || isOtherPlayersServant(mob, player);
                });

        int threat = 0;
        for (Mob mob : threats) {
            boolean matched = false;
            boolean isBossTagged = mob.m_6095_().m_204039_(Tags.EntityTypes.BOSSES)
                    || mob.m_6095_().m_204039_(ModTags.EntityTypes.MINI_BOSSES);
            int score = -1;
            if (isBossTagged) {
                threat += 15;
                matched = true;
                score = WarlockBattleSashItem.computeScore(mob);
                if (score > ModConfig.BOSS_SCORE_BONUS_A.get()) threat += 8;
                if (score > ModConfig.BOSS_SCORE_BONUS_B.get()) threat += 8;
            }
            double maxHealth = mob.m_21133_(Attributes.f_22276_);
            if (maxHealth > 2 * playerMaxHealth) {
                threat += 6;
                matched = true;
                // The score is computed at most once per mob, reusing the boss branch's value when
                // there is one.
                if (score < 0) score = WarlockBattleSashItem.computeScore(mob);
                if (!isBossTagged && score > ModConfig.ELITE_SCORE_THRESHOLD.get()) {
                    threat += 3;
                }
            } else if (maxHealth > playerMaxHealth) {
                threat += 3;
                matched = true;
            }
            if (isOtherPlayersServant(mob, player)) {
                threat += 3;
                matched = true;
            }
            if (!matched) {
                threat += 1;
            }
        }
        return threat;
    }

    /**
     * IOwned is asked first when it reports an owner id; otherwise MobUtil.getOwner decides.
     * Unowned mobs and the player's own servants both give false.
     */
    private boolean isOtherPlayersServant(Mob mob, Player self) {
        if (mob instanceof IOwned owned && owned.getOwnerId() != null) {
            return !owned.getOwnerId().equals(self.m_20148_());
        }
        LivingEntity owner = MobUtil.getOwner(mob);
        return owner != null && !owner.m_20148_().equals(self.m_20148_());
    }

    /**
     * Health bands split at 20%, 50% and 75%. Example with K = 10: at 40% health, threat 16 gives
     * 3, threat 10 gives 2 and threat 4 gives 1. Above 75% health the level tops out at 2 and
     * needs threat above 10. At or below 20%, threat 6 already gives 3.
     */
    private int emergencyLevel(Player player, int threat) {
        double health = player.m_21223_();
        double maxHealth = player.m_21233_();
        double pct = health / maxHealth;
        int k = ModConfig.EMERGENCY_K.get();

        if (pct <= 0.2) {
            // Last stand: only ACE is deployed, once threat reaches K/2 + 1.
            if (threat >= k / 2.0 + 1) {
                return 3;
            }
            return 0;
        }
        if (pct <= 0.5) {
            if (threat >= 1.5 * k + 1) return 3;
            if (threat >= k)            return 2;
            if (threat >= 0.6 * k - 2)  return 1;
            return 0;
        }
        if (pct <= 0.75) {
            if (threat >= 1.8 * k + 2)  return 3;
            if (threat >= 1.5 * k + 1)  return 2;
            if (threat > 0.6 * k)       return 1;
            return 0;
        }
        if (threat >= 2 * k) return 2;
        if (threat > k)       return 1;
        return 0;
    }

    /**
     * This releases up to count servants from one tier and stops at the first failure, then asks
     * the next lower tier for twice the shortfall. Recursion ends once the index drops below
     * guard. Example: asking ace for 1 with ace empty asks elite for 2; if elite yields 1, guard
     * is asked for 2. The result counts servants of every tier released.
     */
    private int releaseCascade(ServerPlayer player, ItemStack sash, int tierIndex, int count) {
        if (tierIndex < 0 || count <= 0) return 0;
        String tier = switch (tierIndex) {
            case 0 -> WarlockBattleSashItem.TIER_GUARD;
            case 1 -> WarlockBattleSashItem.TIER_ELITE;
            default -> WarlockBattleSashItem.TIER_ACE;
        };
        int released = 0;
        for (int i = 0; i < count; i++) {
            if (WarlockBattleSashItem.releaseServant(player, sash, tier) > 0) {
                released++;
            } else {
                break;
            }
        }
        // Missing servants are made up for with twice as many from the next lower tier.
        int remaining = count - released;
        if (remaining > 0) {
            released += releaseCascade(player, sash, tierIndex - 1, remaining * 2);
        }
        return released;
    }

    private void spawnShockwave(ServerPlayer player) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;
        // Wind Horn burst around the player, sized by the configured shockwave radius.
        SpellStat stats = new SpellStat(0, 3, 0, ModConfig.SHOCKWAVE_RADIUS.get(), 0, 0.0F);
        // The burst is cast with the empty item stack as its item.
        new WindHornSpell().SpellResult(serverLevel, player, ItemStack.f_41583_, stats);
    }
}
