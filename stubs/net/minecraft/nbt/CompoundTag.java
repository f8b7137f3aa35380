// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, unlike Minecraft's hash map, so written bytes follow put order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().getId());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void m_128379_(String key, boolean value) { tags.put(key, new NumericTag(NumericTag.BYTE, value ? 1 : 0)); }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public void m_128405_(String key, int value) { tags.put(key, new NumericTag(NumericTag.INT, value)); }
    public int m_128451_(String key) { return tags.get(key) instanceof NumericTag t ? t.value().intValue() : 0; }
    public void m_128350_(String key, float value) { tags.put(key, new NumericTag(NumericTag.FLOAT, value)); }
    public float m_128457_(String key) { return tags.get(key) instanceof NumericTag t ? t.value().floatValue() : 0; }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag t ? t.m_7916_() : ""; }

    public ListTag m_128437_(String key, int elementTypeId) {
        return tags.get(key) instanceof ListTag t && (t.isEmpty() || t.get(0).getId() == elementTypeId) ? t : new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((key, tag) -> tags.put(key, tag instanceof CompoundTag compound
                && tags.get(key) instanceof CompoundTag mine ? mine.m_128391_(compound) : tag.m_6426_()));
        return this;
    }
}
