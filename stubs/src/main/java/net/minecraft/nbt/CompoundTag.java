// Stand-in for Minecraft's CompoundTag: named values (ints, strings, compounds, lists of compounds).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** merge: the other tag's values win; compounds present in both merge in turn. */
    public CompoundTag m_128391_(CompoundTag other) {
        other.values.forEach((key, value) -> {
            if (value instanceof CompoundTag tag && values.get(key) instanceof CompoundTag mine) mine.m_128391_(tag);
            else values.put(key, copyOf(value));
        });
        return this;
    }

    /** putInt */
    public void m_128405_(String key, int value) { values.put(key, value); }

    /** getInt: 0 where missing. */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void put(String key, Object tag) { values.put(key, tag); }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * Minecraft's getList also takes an element type and gives an empty list when the stored list
     * holds another type.
     */
    public ListTag getList(String key) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }
    public boolean contains(String key) { return values.containsKey(key); }

    public CompoundTag copy() { return new CompoundTag().m_128391_(this); }

    private static Object copyOf(Object value) {
        if (value instanceof CompoundTag tag) return tag.copy();
        if (value instanceof ListTag list) {
            ListTag copy = new ListTag();
            list.forEach(tag -> copy.add(tag.copy()));
            return copy;
        }
        return value;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * Prints the map's own form, not the SNBT text that Minecraft's toString gives.
     */
    @Override public String toString() { return values.toString(); }
}
