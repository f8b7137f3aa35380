/*
 * Item subclass that passes its properties to Item and adds nothing more.
 */
package com.example.noarmor.item;

import net.minecraft.world.item.Item;

public class EnchantmentSpreaderItem extends Item {
    public EnchantmentSpreaderItem(Properties properties) {
        super(properties);
    }
}
