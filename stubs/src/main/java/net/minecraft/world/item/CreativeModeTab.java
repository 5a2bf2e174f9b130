// Stand-in for Minecraft's CreativeModeTab: an icon and the registered items that name the tab.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

import java.util.List;

public abstract class CreativeModeTab {
    private ItemStack icon;

    public CreativeModeTab(String label) {
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    public ItemStack getIconItem() {
        if (icon == null) icon = m_6976_();
        return icon;
    }

    public List<ItemStack> getItems() {
        return ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.getItemCategory() == this).map(ItemStack::new).toList();
    }
}
