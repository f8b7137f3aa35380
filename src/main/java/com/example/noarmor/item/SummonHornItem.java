package com.example.noarmor.item;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SummonHornItem extends Item {
    public SummonHornItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns the byte count of the stack's tag as NbtIo writes it, or 0 for a stack with no tag.
     */
    public static int getTotalNbtSize(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return 0;
        }
        // An empty tag still measures 4 bytes: type byte, two-byte empty name, end byte.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            NbtIo.m_128941_(tag, new DataOutputStream(bytes));
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream does not fail, so this wrap only satisfies the
            // checked signature.
            throw new UncheckedIOException(e);
        }
        return bytes.size();
    }
}
