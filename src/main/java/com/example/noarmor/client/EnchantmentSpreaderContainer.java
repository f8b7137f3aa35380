/*
 * Menu that NetworkHandler opens for the spreader; it keeps no state, and both overrides return
 * fixed values for any player or index.
 */
package com.example.noarmor.client;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** The Enchantment Spreader's menu; it holds no slots. */
public class EnchantmentSpreaderContainer extends AbstractContainerMenu {
    public EnchantmentSpreaderContainer(int containerId, Inventory playerInventory) {
        // SPREADER_MENU must already be registered, or its get() fails when a menu is built.
        super(ModMenuTypes.SPREADER_MENU.get(), containerId);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
