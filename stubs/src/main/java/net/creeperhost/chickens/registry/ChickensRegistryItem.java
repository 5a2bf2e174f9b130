// Stand-in for the chickens mod's ChickensRegistryItem: a chicken type and what it lays.
package net.creeperhost.chickens.registry;

import net.minecraft.world.item.ItemStack;

public class ChickensRegistryItem {
    private final String registryName;
    private final ItemStack layItem;

    public ChickensRegistryItem(String registryName, ItemStack layItem) {
        this.registryName = registryName;
        this.layItem = layItem;
    }

    public String getRegistryName() { return registryName; }

    /** A fresh stack of the lay item. */
    public ItemStack createLayItem() { return layItem.m_41777_(); }
}
