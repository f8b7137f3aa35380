package com.example.noarmor.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

/** The Allsummon Horn's screen, titled with the horn's name. */
public class SummonHornScreen extends Screen {
    /**
     * The stack must not be null; only its name is kept, as the title.
     */
    public SummonHornScreen(ItemStack stack) {
        super(stack.m_41786_());
    }
}
