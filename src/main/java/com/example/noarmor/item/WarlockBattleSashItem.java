/*
 * This defines an epic-rarity Curio found in a belt slot that packs nearby servants owned by the
 * wearer into its item NBT and spawns them back out. captureNearby scores each candidate, picks a
 * tier, checks that tier's capacity, stores the mob through putServant and discards it.
 * releaseServant pops the newest stored servant of a tier, rebuilds it with restoreServant and
 * spawns it owned by the player. All state sits under one root compound holding a compound per
 * tier and a Count_ integer per tier, and the slot numbering relies on adds and removes both
 * happening at the top. The tooltip shows per-tier counts and the total NBT size.
 */
package com.example.noarmor.item;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.api.entities.ally.IServant;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.MobUtil;
import com.example.noarmor.config.ModConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * WarlockBattleSashItem — Curio that stores the wearer's nearby servants in its NBT
 * along with each servant's Score (guard/elite/ace classification), and releases them again.
 * Per-tier deploy cooldowns are managed by {@link WarlockBattleSashHandler}.
 *
 * <p>NBT storage is capped at 256 KB to prevent oversized item NBT.</p>
 */
public class WarlockBattleSashItem extends Item implements ICurioItem {

    /**
     * Tier names double as NBT keys: each names a child compound under TAG_ROOT and is the suffix
     * of that tier's Count_ key.
     */
    public static final String TIER_GUARD = "guard";
    public static final String TIER_ELITE = "elite";
    public static final String TIER_ACE = "ace";

    public static final String TAG_ROOT = "noarmor:sash";
    public static final String TAG_COUNT_PREFIX = "Count_";
    public static final String TAG_SCORE = "Score";

    private static final String[] TIERS = {TIER_GUARD, TIER_ELITE, TIER_ACE};

    public WarlockBattleSashItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
                .m_41486_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.noarmor.warlock_battle_sash.1"));
        tooltip.add(Component.m_237115_("tooltip.noarmor.warlock_battle_sash.2"));
        tooltip.add(Component.m_237115_("tooltip.noarmor.warlock_battle_sash.3"));
        tooltip.add(Component.m_237110_("tooltip.noarmor.warlock_battle_sash.tiers",
                getCount(stack, TIER_GUARD),
                getCount(stack, TIER_ELITE),
                getCount(stack, TIER_ACE)).m_130940_(ChatFormatting.GRAY));
        int nbtSize = SummonHornItem.getTotalNbtSize(stack);
        // Example: 3072 bytes shows as 3.0 KB.
        float kb = nbtSize / 1024.0f;
        tooltip.add(Component.m_237110_("tooltip.noarmor.warlock_battle_sash.nbt", String.format("%.1f", kb))
                .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Searches the player's Curios belt slot and returns the sash stack, or {@link ItemStack#EMPTY}.
     */
    public static ItemStack findEquippedSash(Player player) {
        // With no Curios inventory the list is empty and the empty stack is returned; with several
        // sashes in belt slots, the first one found wins.
        List<SlotResult> results = CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findCurios("belt"))
                .orElse(List.of());
        for (SlotResult result : results) {
            if (result.stack().m_41720_() instanceof WarlockBattleSashItem) {
                return result.stack();
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * Scans for nearby mobs in {@link ModConfig#CAPTURE_RADIUS} that are owned by the
     * player, classifies each by tier (guard/elite/ace) based on its Score, and packs
     * the eligible servants into the sash's NBT. Each captured mob is discarded.
     */
    public static int captureNearby(Player player, ItemStack sash) {
        if (player.m_9236_().f_46443_) return 0;
        int radius = ModConfig.CAPTURE_RADIUS.get();
        List<Mob> candidates = player.m_9236_().m_6443_(Mob.class,
                player.m_20191_().m_82400_(radius), Entity::m_6084_);

        int captured = 0;
        for (Mob mob : candidates) {
            // Two caps apply against MAX_SERVANTS: servants taken in this call, and servants
            // already in the sash, which also covers sashes filled by earlier calls.
            if (captured >= ModConfig.MAX_SERVANTS.get()) break;
            if (getTotalCount(sash) >= ModConfig.MAX_SERVANTS.get()) break;
            LivingEntity owner = MobUtil.getOwner(mob);
            if (owner == null) continue;
            // Only mobs whose owner UUID equals the player's are taken; unowned mobs are skipped.
            if (!owner.m_20148_().equals(player.m_20148_())) continue;

            int nbtSize = SummonHornItem.getTotalNbtSize(sash);
            // 262144 bytes is the 256 KB cap. It is checked before each add, so the last servant
            // stored can push the total past it.
            if (nbtSize >= 262144) {
                player.m_5661_(
                        Component.m_237115_("message.noarmor.sash_nbt_full"), true);
                break;
            }

            int score = computeScore(mob);
            if (score < ModConfig.GUARD_SCORE_THRESHOLD.get()) continue;

            String tier = tierForScore(score);
            // A full tier skips only this mob; the loop goes on, so mobs of other tiers can still
            // be stored.
            if (!hasCapacity(sash, tier)) continue;

            putServant(sash, mob, tier, score);
            mob.m_146870_();
            captured++;
        }
        return captured;
    }

    /**
     * Builds one compound from explicit fields, the entity tag strings, a copy of persistent data
     * and the mob's own write into the same compound. It is then filed under the tier as Servant_
     * plus the tier's current count.
     */
    private static void putServant(ItemStack sash, Mob mob, String tier, int score) {
        CompoundTag root = sash.m_41784_().m_128469_(TAG_ROOT);
        CompoundTag tierTag = root.m_128469_(tier);

        CompoundTag servantTag = new CompoundTag();
        ResourceLocation typeKey = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        if (typeKey != null) {
            servantTag.m_128359_("ServantType", typeKey.toString());
        }
        servantTag.m_128350_("Health", mob.m_21223_());
        servantTag.m_128379_("Invulnerable", mob.m_20147_());
        servantTag.m_128379_("Silent", mob.m_20067_());
        servantTag.m_128379_("NoGravity", mob.m_20068_());
        servantTag.m_128405_(TAG_SCORE, score);

        ListTag tags = new ListTag();
        for (String t : mob.m_19880_()) {
            tags.add(StringTag.m_129297_(t));
        }
        servantTag.m_128365_("Tags", tags);

        servantTag.m_128365_("ForgeData", mob.getPersistentData().m_6426_());

        mob.m_7380_(servantTag);

        if (mob.m_8077_()) {
            servantTag.m_128359_("CustomName",
                    Component.Serializer.m_130703_(mob.m_7770_()));
        }

        // Example: with Count_elite at 2, slots Servant_0 and Servant_1 exist, this servant goes
        // to Servant_2 and the count becomes 3. The count is both the size and the next index, so
        // slots stay contiguous from 0.
        int index = root.m_128451_(TAG_COUNT_PREFIX + tier);
        tierTag.m_128365_("Servant_" + index, servantTag);
        root.m_128365_(tier, tierTag);
        root.m_128405_(TAG_COUNT_PREFIX + tier, index + 1);
        sash.m_41784_().m_128365_(TAG_ROOT, root);
    }

    /**
     * Pops a single servant from the given tier and spawns it next to the player.
     * Called by {@link WarlockBattleSashHandler} for cascade release.
     */
    public static int releaseServant(ServerPlayer player, ItemStack sash, String tier) {
        CompoundTag root = sash.m_41784_().m_128469_(TAG_ROOT);
        CompoundTag tierTag = root.m_128469_(tier);
        int count = root.m_128451_(TAG_COUNT_PREFIX + tier);
        // An empty tier returns 0, which makes releaseCascade stop on this tier and move to the
        // next lower one.
        if (count <= 0) return 0;

        // The highest slot is taken, matching putServant's numbering, so each tier behaves as a
        // stack: last captured, first released.
        String nbtKey = "Servant_" + (count - 1);
        if (!tierTag.m_128441_(nbtKey)) return 0;

        CompoundTag servantTag = tierTag.m_128469_(nbtKey);

        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation(servantTag.m_128461_("ServantType")));
        // On any early return here, the stored slot and the count stay as they were.
        if (type == null) return 0;

        ServerLevel level = (ServerLevel) player.m_9236_();
        Entity entity = type.m_20615_(level);
        if (!(entity instanceof Mob mob)) return 0;

        restoreServant(mob, servantTag);
        // The mob starts at the player's position and is then handed to BlockFinder.SummonRadius
        // with radius 3 before it joins the level.
        mob.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        BlockFinder.SummonRadius(player.m_20183_(), mob, player.m_9236_(), 3);
        // Ownership goes to the player releasing it, who need not be the player who captured it.
        if (mob instanceof IOwned owned) {
            owned.setTrueOwner(player);
        }
        if (mob instanceof IServant servant) {
            servant.setFollowing();
        }
        level.m_7967_(mob);

        // The slot is removed and the count lowered only after the mob has been added to the
        // level.
        tierTag.m_128473_(nbtKey);
        root.m_128365_(tier, tierTag);
        root.m_128405_(TAG_COUNT_PREFIX + tier, count - 1);
        sash.m_41784_().m_128365_(TAG_ROOT, root);
        return 1;
    }

    /**
     * Explicit fields and tag strings are applied first, then the whole compound goes to the mob,
     * and the custom name is set last.
     */
    private static void restoreServant(Mob mob, CompoundTag servantTag) {
        if (servantTag.m_128441_("Health")) {
            mob.m_21153_(servantTag.m_128457_("Health"));
        }
        mob.m_20331_(servantTag.m_128471_("Invulnerable"));
        mob.m_20225_(servantTag.m_128471_("Silent"));
        mob.m_20242_(servantTag.m_128471_("NoGravity"));
        if (servantTag.m_128441_("Tags")) {
            // Type id 8 selects string elements of the list.
            ListTag storedTags = servantTag.m_128437_("Tags", 8);
            for (Tag t : storedTags) {
                mob.m_20049_(t.m_7916_());
            }
        }
        if (servantTag.m_128441_("ForgeData")) {
            mob.getPersistentData().m_128391_(servantTag.m_128469_("ForgeData"));
        }
        mob.m_7378_(servantTag);
        if (servantTag.m_128441_("CustomName")) {
            mob.m_6593_(Component.Serializer.m_130701_(servantTag.m_128461_("CustomName")));
        }
    }

    /**
     * Computes a "score" representing how dangerous this mob is, from its max health,
     * attack damage and armor; missing attributes count as 5.
     */
    public static int computeScore(LivingEntity entity) {
        double health = attributeOrDefault(entity, Attributes.f_22276_, 5.0);
        double attack = attributeOrDefault(entity, Attributes.f_22281_, 5.0);
        double defense = attributeOrDefault(entity, Attributes.f_22284_, 5.0);
        // Example: health 20, attack 3 and armor 2 give 15 + 20/3 ≈ 6.67 + 3.33 + √300 ≈ 17.32,
        // about 42.3, which rounds to 42. The max(0, …) guards keep both square roots defined when
        // an attribute value is negative.
        return (int) Math.round(5 * attack + Math.sqrt(Math.max(0, 10 * defense * health)) / 3 + health / 6
                + Math.sqrt(Math.max(0, health * attack * 5)));
    }

    private static double attributeOrDefault(LivingEntity entity,
            Attribute attribute, double defaultValue) {
        AttributeInstance instance = entity.m_21051_(attribute);
        // A missing attribute instance yields the default; otherwise the instance's value is used.
        return instance == null ? defaultValue : instance.m_22135_();
    }

    /**
     * Checks run from the top, so a score meeting the ace threshold is ace even though it also
     * meets elite. Anything below elite counts as guard, so callers apply the guard threshold
     * themselves, as captureNearby does.
     */
    public static String tierForScore(int score) {
        if (score >= ModConfig.ACE_SCORE_THRESHOLD.get()) return TIER_ACE;
        if (score >= ModConfig.ELITE_SCORE_THRESHOLD.get()) return TIER_ELITE;
        return TIER_GUARD;
    }

    /** Returns {@code true} if the tier has remaining capacity for another servant. */
    public static boolean hasCapacity(ItemStack sash, String tier) {
        // Guard capacity is whatever MAX_SERVANTS leaves after the ace and elite limits, clamped
        // at 0. Example: a max of 10, ace 2 and elite 3 gives guard 5. Any other tier name also
        // gets this limit.
        int limit = switch (tier) {
            case TIER_ACE -> ModConfig.ACE_LIMIT.get();
            case TIER_ELITE -> ModConfig.ELITE_LIMIT.get();
            default -> Math.max(0,
                    ModConfig.MAX_SERVANTS.get() - ModConfig.ACE_LIMIT.get() - ModConfig.ELITE_LIMIT.get());
        };
        return getCount(sash, tier) < limit;
    }

    public static int getCount(ItemStack sash, String tier) {
        CompoundTag root = sash.m_41784_().m_128469_(TAG_ROOT);
        // A missing count reads as 0, so a fresh sash reports zero for every tier.
        return root.m_128451_(TAG_COUNT_PREFIX + tier);
    }

    public static int getTotalCount(ItemStack sash) {
        int total = 0;
        // Sums all three tiers; captureNearby compares this total against MAX_SERVANTS.
        for (String tier : TIERS) {
            total += getCount(sash, tier);
        }
        return total;
    }
}
