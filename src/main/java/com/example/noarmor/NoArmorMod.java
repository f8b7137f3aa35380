/*
 * Entry point that wires the mod into Forge. Its constructor registers the common config spec,
 * attaches the effect, item, recipe and menu-type deferred registers to the mod event bus, sets up
 * networking, and hands gameplay handler instances to the Forge game bus. Client setup later binds
 * the spreader menu type to its screen. A nested mod-bus subscriber adds eight of the registered
 * items to two creative tabs, split four and four.
 */
package com.example.noarmor;

import com.example.noarmor.client.EnchantmentSpreaderScreen;
import com.example.noarmor.client.ModMenuTypes;
import com.example.noarmor.effect.ModEffects;
import com.example.noarmor.event.CuriosEventHandler;
import com.example.noarmor.event.EnchantmentSpreaderHandler;
import com.example.noarmor.event.ModEvents;
import com.example.noarmor.event.SubstituteDollHandler;
import com.example.noarmor.event.WorldEvents;
import com.example.noarmor.item.ModItems;
import com.example.noarmor.item.PlayerRaidManager;
import com.example.noarmor.item.ServantModeHandler;
import com.example.noarmor.item.WarlockBattleSashHandler;
import com.example.noarmor.network.NetworkHandler;
import com.example.noarmor.recipe.ModRecipes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("noarmor")
public class NoArmorMod {

    public NoArmorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // COMMON config type means this one spec is loaded on both client and server; the values
        // are defined in the static block of the config class.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, com.example.noarmor.config.ModConfig.SPEC);
        // Deferred registers only create their entries when the mod bus fires registry events, so
        // they must be attached here during construction; the RegistryObject get() calls in the
        // tab handler depend on it.
        ModEffects.EFFECTS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModRecipes.RECIPES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);

        // Called once during construction; ClientEvents later sends packets through
        // NetworkHandler.CHANNEL.
        NetworkHandler.init();

        // Registering the class rather than an instance subscribes its static @SubscribeEvent
        // methods.
        modEventBus.register(ModCreativeTabHandler.class);
        modEventBus.addListener(this::onClientSetup);

        // Each handler is a fresh instance on the game bus, so its instance @SubscribeEvent
        // methods receive events and any state it keeps lives in that object.
        MinecraftForge.EVENT_BUS.register(new ModEvents());
        MinecraftForge.EVENT_BUS.register(new CuriosEventHandler());
        MinecraftForge.EVENT_BUS.register(new SubstituteDollHandler());
        MinecraftForge.EVENT_BUS.register(new PlayerRaidManager());
        MinecraftForge.EVENT_BUS.register(new WorldEvents());
        MinecraftForge.EVENT_BUS.register(new EnchantmentSpreaderHandler());
        MinecraftForge.EVENT_BUS.register(new ServantModeHandler());
        MinecraftForge.EVENT_BUS.register(new WarlockBattleSashHandler());
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // Client setup may run off the main thread, so the menu-to-screen binding is queued with
        // enqueueWork.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.SPREADER_MENU.get(), EnchantmentSpreaderScreen::new));
    }

    @Mod.EventBusSubscriber(modid = "noarmor", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModCreativeTabHandler {
        @SubscribeEvent
        public static void onCreativeModeTabBuild(BuildCreativeModeTabContentsEvent event) {
            // The event fires separately for each tab, so each block only adds its four items when
            // the key matches that tab's constant.
            if (event.getTabKey() == CreativeModeTabs.f_256869_) {
                event.m_246326_(ModItems.ALLSUMMON_HORN.get());
                event.m_246326_(ModItems.MASTER_OF_ORNAMENT.get());
                event.m_246326_(ModItems.SERVANT_COMPASS.get());
                event.m_246326_(ModItems.WARLOCK_BATTLE_SASH.get());
            }
            if (event.getTabKey() == CreativeModeTabs.f_256797_) {
                event.m_246326_(ModItems.TOTEM_OF_OTHERDYING.get());
                event.m_246326_(ModItems.ENCHANTMENT_SPREADER.get());
                event.m_246326_(ModItems.RED_COMMAND_FOCUS.get());
                event.m_246326_(ModItems.BLUE_COMMAND_FOCUS.get());
            }
        }
    }
}
