// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this.item = (Item) item; }
    public Item m_41720_() { return item; }
    /**
     * No count: empty only when item is null, unlike Minecraft.
     */
    public boolean m_41619_() { return item == null; }
    public CompoundTag m_41783_() { return tag; }
    public Component m_41786_() { return Component.m_237115_(item.getDescriptionId()); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
}
