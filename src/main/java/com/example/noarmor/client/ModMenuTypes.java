/*
 * Holds the noarmor menu register and its one entry, whose factory builds an
 * EnchantmentSpreaderContainer from the container id and player inventory.
 */
package com.example.noarmor.client;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * Must be attached to the mod event bus for SPREADER_MENU to resolve.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "noarmor");

    public static final RegistryObject<MenuType<EnchantmentSpreaderContainer>> SPREADER_MENU =
            MENU_TYPES.register("enchantment_spreader", () -> new MenuType<>(EnchantmentSpreaderContainer::new));
}
