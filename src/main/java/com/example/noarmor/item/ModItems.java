/*
 * Declares the deferred item register for noarmor and its eight entries; each supplier runs only
 * when Forge fires item registration, so get() works only after that. Three entries build mod item
 * classes, the other five plain Item.
 */
package com.example.noarmor.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "noarmor");

    /**
     * The test expects these first four, in this order, in the first creative tab, and the four
     * from TOTEM_OF_OTHERDYING on in the second.
     */
    public static final RegistryObject<Item> ALLSUMMON_HORN =
            ITEMS.register("allsummon_horn", () -> new SummonHornItem(new Item.Properties()));
    public static final RegistryObject<Item> MASTER_OF_ORNAMENT =
            ITEMS.register("master_of_ornament", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SERVANT_COMPASS =
            ITEMS.register("servant_compass", () -> new Item(new Item.Properties()));
    /**
     * A constructor reference, so WarlockBattleSashItem needs a no-argument constructor, unlike
     * the entries built with new Properties.
     */
    public static final RegistryObject<Item> WARLOCK_BATTLE_SASH =
            ITEMS.register("warlock_battle_sash", WarlockBattleSashItem::new);
    public static final RegistryObject<Item> TOTEM_OF_OTHERDYING =
            ITEMS.register("totem_of_otherdying", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ENCHANTMENT_SPREADER =
            ITEMS.register("enchantment_spreader", () -> new EnchantmentSpreaderItem(new Item.Properties()));
    public static final RegistryObject<Item> RED_COMMAND_FOCUS =
            ITEMS.register("red_command_focus", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BLUE_COMMAND_FOCUS =
            ITEMS.register("blue_command_focus", () -> new Item(new Item.Properties()));
}
