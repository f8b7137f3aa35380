/*
 * Exercises the mod end to end through the helpers from start.Start: load() runs once, then each
 * test makes players and mobs with player and spawn, acts through press(61), Forge events or
 * danger, and checks sash tag counts, the level's entity list, souls, action-bar messages and
 * screens. The event bus, Minecraft.m_91087_(), MenuScreens, KeyMapping.ALL and SEHelper keep
 * their state in statics across tests, so each test builds its own players.
 */
package com.example.noarmor;

import static org.junit.jupiter.api.Assertions.*;
import static start.Start.*;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.utils.SEHelper;
import com.example.noarmor.client.EnchantmentSpreaderContainer;
import com.example.noarmor.client.EnchantmentSpreaderScreen;
import com.example.noarmor.client.ModMenuTypes;
import com.example.noarmor.client.SummonHornScreen;
import com.example.noarmor.item.ModItems;
import com.example.noarmor.item.WarlockBattleSashItem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs as a player meets them, through the mod as the stand-in loader joins it. */
class JobsTest {
    @BeforeAll
    static void loadMod() throws Exception {
        load();
    }

    static ItemStack sash(ServerPlayer player) {
        return WarlockBattleSashItem.findEquippedSash(player);
    }

    /**
     * Counts come in the order guard, elite, ace, so [0, 1, 1] means one elite and one ace stored.
     */
    static List<Integer> counts(ServerPlayer player) {
        return Stream.of("guard", "elite", "ace").map(tier -> WarlockBattleSashItem.getCount(sash(player), tier)).toList();
    }

    /**
     * Passes null as the second and fourth arguments; the tests read index 3 as the tier counts
     * and index 4 as the size reading.
     */
    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Adds a wither at offset 3 only if the level has none, so repeated calls share one, then
     * advances gameTime and posts an END-phase player tick. Time adds up: danger(p, 100) then
     * danger(p, 200) lands 300 ticks after the first call.
     */
    static void danger(ServerPlayer player, long ticksLater) {
        if (player.m_9236_().entities.stream().noneMatch(e -> e.m_6095_() == WITHER)) spawn(WITHER, player, null, 3);
        player.m_21153_(4);
        player.m_9236_().gameTime += ticksLater;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    @Test
    void loadingFillsTabsRegistersTheKeyAndBindsTheSpreaderScreen() throws Exception {
        assertEquals(List.of(ModItems.ALLSUMMON_HORN.get(), ModItems.MASTER_OF_ORNAMENT.get(), ModItems.SERVANT_COMPASS.get(),
                ModItems.WARLOCK_BATTLE_SASH.get()), load().tabs.get(0).items);
        assertEquals(List.of(ModItems.TOTEM_OF_OTHERDYING.get(), ModItems.ENCHANTMENT_SPREADER.get(),
                ModItems.RED_COMMAND_FOCUS.get(), ModItems.BLUE_COMMAND_FOCUS.get()), load().tabs.get(1).items);
        // 61 is the capture key every test presses, expected as the first mapping registered.
        assertEquals(61, KeyMapping.ALL.get(0).keyCode);
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.SPREADER_MENU.get()));
    }

    @Test
    void captureKeyStoresOnlyTheOwnServantsInRadiusAndTheTooltipCountsThem() {
        ServerPlayer player = player(0, true), other = player(0, false);
        Minecraft.m_91087_().player = player;
        Mob guard = spawn(GUARD, player, player, 2);
        spawn(ELITE, player, player, -2);
        spawn(ACE, player, player, 3);
        // These must all remain: the player, another player's guard, an unowned zombie, and an own
        // guard at offset 10, beyond the default captureRadius of 4.
        List<Object> stay = List.of(player, spawn(GUARD, player, other, 1), spawn(ZOMBIE, player, null, -1),
                spawn(GUARD, player, player, 10));
        String emptySize = tooltip(sash(player)).get(4);
        press(61);
        assertEquals(List.of(1, 1, 1), counts(player));
        // The first guard stored sits under noarmor:sash, guard, Servant_0, and its Score must
        // match computeScore.
        assertEquals(WarlockBattleSashItem.computeScore(guard),
                sash(player).m_41783_().m_128469_("noarmor:sash").m_128469_("guard").m_128469_("Servant_0").m_128451_("Score"));
        assertEquals(stay, player.m_9236_().entities);
        assertEquals("Guard: 1  Elite: 1  Ace: 1", tooltip(sash(player)).get(3));
        // Compared as strings, so the size text with three servants must sort after the empty one.
        assertTrue(tooltip(sash(player)).get(4).compareTo(emptySize) > 0);
    }

    @Test
    void captureKeyWithoutSashOrWithAFullSashStoresNothing() {
        ServerPlayer bare = player(0, false);
        spawn(GUARD, bare, bare, 1);
        press(61);
        assertEquals(2, bare.m_9236_().entities.size());

        ServerPlayer full = player(0, true);
        // Five 60,000-character strings fill the sash tag, so the ace must stay and the
        // sash_nbt_full message must appear.
        for (int i = 0; i < 5; i++) sash(full).m_41784_().m_128359_("Filler" + i, "x".repeat(60000));
        spawn(ACE, full, full, 1);
        press(61);
        assertEquals(2, full.m_9236_().entities.size());
        assertEquals(Component.m_237115_("message.noarmor.sash_nbt_full").getString(), full.actionBarMessage.getString());
    }

    @Test
    void dangerReleasesTheStoredAceAsItWasAndBlowsEnemiesAway() {
        ServerPlayer player = player(100, true);
        Mob ace = spawn(ACE, player, player, 2);
        ace.m_6593_(Component.m_237113_("Bruno"));
        ace.m_20049_("veteran");
        ace.m_21153_(100);
        press(61);
        Mob own = spawn(GUARD, player, player, 2);
        danger(player, 0);

        // Index 3 because the list now holds the player, the own guard, danger's wither and then
        // the released ace.
        Summoned back = (Summoned) player.m_9236_().entities.get(3);
        assertEquals(List.of("Bruno", 100f, player, true, true), List.of(back.m_7770_().getString(), back.m_21223_(),
                back.getTrueOwner(), back.following, back.m_19880_().contains("veteran")));
        // 3.5 fits BlockFinder.SummonRadius with radius 3 around block 0: 0 + 0.5 plus a value
        // from -3 to 3 gives -2.5 to 3.5.
        assertTrue(Math.abs(back.m_20185_()) <= 3.5 && Math.abs(back.m_20189_()) <= 3.5);
        assertEquals(80, SEHelper.getSoulAmountInt(player));
        // The own guard keeps offset 2 while the wither moves from 3 to 6.0, a 3.0 push away from
        // the player as in WindHornSpell, which skips allies; MobUtil.areAllies counts the guard
        // because its owner is the player.
        assertEquals(List.of(2.0, 6.0), List.of(own.m_20185_(), player.m_9236_().entities.get(2).m_20185_()));
    }

    @Test
    void cooldownsHoldReleasesAndTheCascadeFallsToLowerTiers() {
        ServerPlayer player = player(100, true);
        spawn(ACE, player, player, 1);
        spawn(ACE, player, player, 2);
        spawn(ELITE, player, player, 3);
        press(61);
        danger(player, 0);
        assertEquals(List.of(0, 1, 1), counts(player));
        // After 100 ticks nothing more may leave; 300 ticks after the first release the elite goes
        // while the last ace stays, so the cascade moves to the lower tier.
        danger(player, 100);
        assertEquals(List.of(0, 1, 1), counts(player));
        danger(player, 200);
        assertEquals(List.of(0, 0, 1), counts(player));

        ServerPlayer noAce = player(100, true);
        spawn(ELITE, noAce, noAce, 1);
        spawn(ELITE, noAce, noAce, 2);
        press(61);
        danger(noAce, 0);
        // With no ace stored, both elites leave in one release, and 80 souls remain, as after one
        // ace.
        assertEquals(List.of(0, 0, 0), counts(noAce));
        assertEquals(80, SEHelper.getSoulAmountInt(noAce));
    }

    @Test
    void tooFewSoulsOrTooLittleThreatReleaseNothing() {
        ServerPlayer poor = player(10, true);
        spawn(ACE, poor, poor, 1);
        press(61);
        danger(poor, 0);
        assertEquals(List.of(0, 0, 1), counts(poor));
        assertEquals(Component.m_237115_("message.noarmor.not_enough_souls").getString(), poor.actionBarMessage.getString());

        ServerPlayer safe = player(100, true);
        spawn(ACE, safe, safe, 1);
        press(61);
        // Own guards at 20 to 29 and unowned cows at 0 to 9 are no threat, so this tick releases
        // nothing.
        for (int i = 0; i < 10; i++) { spawn(GUARD, safe, safe, 20 + i); spawn(COW, safe, null, i); }
        safe.m_21153_(4);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, safe));
        safe.m_21153_(20);
        // A zombie at 5 is a threat, but after m_21153_(20) this tick must not release either.
        spawn(ZOMBIE, safe, null, 5);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, safe));
        assertEquals(List.of(0, 0, 1), counts(safe));
    }

    @Test
    void hornAndSpreaderClicksOpenTheirScreens() {
        ServerPlayer player = player(0, true);
        Minecraft.m_91087_().screen = null;
        ItemStack horn = new ItemStack(ModItems.ALLSUMMON_HORN.get());
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player, horn));
        assertNull(Minecraft.m_91087_().screen);
        player.shiftKeyDown = true;
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player, horn));
        assertEquals("Allsummon Horn", assertInstanceOf(SummonHornScreen.class, Minecraft.m_91087_().screen).title.getString());

        // Forge's post returns true when the event is cancelled, so the spreader's block click
        // must be cancelled and also open both the menu and the screen.
        assertTrue(MinecraftForge.EVENT_BUS.post(
                new PlayerInteractEvent.LeftClickBlock(player, new ItemStack(ModItems.ENCHANTMENT_SPREADER.get()))));
        assertInstanceOf(EnchantmentSpreaderContainer.class, player.containerMenu);
        assertInstanceOf(EnchantmentSpreaderScreen.class, Minecraft.m_91087_().screen);
    }

    @Test
    void configFileIsWrittenWithTheDefaultsAndReadBack() throws Exception {
        Path file = Path.of("config", "noarmor-common.toml");
        Files.deleteIfExists(file);
        Runnable register = () -> ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, com.example.noarmor.config.ModConfig.SPEC);
        register.run();
        String defaults = Files.readString(file);
        ServerPlayer player = player(0, true);
        spawn(GUARD, player, player, 6);
        press(61);
        List<Integer> before = counts(player);
        // A guard at 6 escapes radius 4; after rewriting the file with 8 and registering again,
        // the next press captures it, so the radius is reread from the file.
        Files.writeString(file, defaults.replace("captureRadius = 4", "captureRadius = 8"));
        register.run();
        press(61);
        Files.writeString(file, defaults);
        register.run();
        assertTrue(defaults.contains("[warlock_battle_sash]") && defaults.contains("captureRadius = 4"));
        assertEquals(List.of(List.of(0, 0, 0), List.of(1, 0, 0)), List.of(before, counts(player)));
    }

    @Test
    void orthodoxFlagIsOneSavedRecordForEveryDimension() {
        MinecraftServer server = new MinecraftServer();
        // Written through one fresh ServerLevel and read through server.m_129783_(), another level
        // object, after saving and clearing the cache, so the flag must come back from storage.
        OrthodoxModeTracker.setEnabled(new ServerLevel(server), true);
        server.m_129783_().m_8895_().save();
        server.m_129783_().m_8895_().cache.clear();
        assertTrue(OrthodoxModeTracker.isEnabled(server.m_129783_()));
        Level client = new Level(true);
        // The level built with true must ignore setEnabled and keep reporting false.
        OrthodoxModeTracker.setEnabled(client, true);
        assertFalse(OrthodoxModeTracker.isEnabled(client));
    }
}
