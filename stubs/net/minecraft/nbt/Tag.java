// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();
    void write(DataOutput out) throws IOException;
    Tag m_6426_();
    default String m_7916_() { return toString(); }
}
