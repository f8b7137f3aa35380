/*
 * Client screen that the test expects bound to SPREADER_MENU through MenuScreens; it passes menu,
 * inventory and title straight to AbstractContainerScreen and leaves its one required override,
 * m_7286_, empty.
 */
package com.example.noarmor.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class EnchantmentSpreaderScreen extends AbstractContainerScreen<EnchantmentSpreaderContainer> {
    public EnchantmentSpreaderScreen(EnchantmentSpreaderContainer menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }
}
