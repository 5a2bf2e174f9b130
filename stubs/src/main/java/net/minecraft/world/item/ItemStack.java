// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Objects;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }
    /** getItem */
    public Item m_41720_() { return m_41619_() ? null : item; }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** setCount */
    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }
    /** grow */
    public void m_41769_(int amount) { m_41764_(count + amount); }
    /** shrink */
    public void m_41774_(int amount) { m_41764_(count - amount); }
    /** getMaxStackSize */
    public int m_41741_() { return m_41619_() ? 64 : item.getMaxStackSize(); }
    /** is */
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /** sameItem: the same item, whatever the tags. */
    public boolean m_41656_(ItemStack other) { return !m_41619_() && item == other.m_41720_(); }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    /** split: takes up to amount off this stack and returns it as a new one. */
    public ItemStack m_41620_(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, m_41613_()));
        m_41774_(part.m_41613_());
        return part;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    public CompoundTag getTag() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        // Capabilities are not compared here, while Forge also requires both stacks' capabilities
        // to be compatible.
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag save(CompoundTag out) {
        out.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
        out.m_128405_("Count", count);
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id"))), in.m_128451_("Count"));
        if (in.contains("tag")) stack.tag = in.getCompound("tag").copy();
        return stack;
    }

    @Override public String toString() {
        return m_41619_() ? "empty" : m_41613_() + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : tag);
    }
}
