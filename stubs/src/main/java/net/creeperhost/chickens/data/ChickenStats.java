// Stand-in for the chickens mod's ChickenStats: growth and gain kept on a chicken stack, 1 where unset.
package net.creeperhost.chickens.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ChickenStats {
    private final ItemStack stack;

    public ChickenStats(ItemStack stack) {
        this.stack = stack;
    }

    public int getGrowth() { return read("Growth"); }
    public int getGain() { return read("Gain"); }
    public void setGrowth(int growth) { stack.getOrCreateTag().m_128405_("Growth", growth); }
    public void setGain(int gain) { stack.getOrCreateTag().m_128405_("Gain", gain); }

    private int read(String key) {
        CompoundTag tag = stack.getTag();
        return tag == null || !tag.contains(key) ? 1 : tag.m_128451_(key);
    }
}
