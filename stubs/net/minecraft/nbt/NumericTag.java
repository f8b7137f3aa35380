// Stand-in for Minecraft's ByteTag, IntTag and FloatTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record NumericTag(byte getId, Number value) implements Tag {
    public static final byte BYTE = 1, INT = 3, FLOAT = 5;

    public void write(DataOutput out) throws IOException {
        switch (getId) {
            case BYTE -> out.writeByte(value.intValue());
            case INT -> out.writeInt(value.intValue());
            default -> out.writeFloat(value.floatValue());
        }
    }

    public Tag m_6426_() { return this; }
    public String m_7916_() { return value.toString(); }
}
