// Stand-in for Minecraft's CreativeModeTab: an icon and the registered items that name the tab.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

import java.util.List;

public abstract class CreativeModeTab {
    private final String label;
    private ItemStack icon;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    public String getRecipeFolderName() { return label; }

    public ItemStack getIconItem() {
        if (icon == null) icon = m_6976_();
        return icon;
    }

    public List<ItemStack> getItems() {
        return ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.getItemCategory() == this).map(ItemStack::new).toList();
    }
}
