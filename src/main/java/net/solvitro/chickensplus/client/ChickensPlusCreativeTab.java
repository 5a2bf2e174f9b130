/*
 * Declares the mod's creative tab, whose icon is built on demand as a fresh stack of the tier 5
 * roost item.
 */
package net.solvitro.chickensplus.client;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.solvitro.chickensplus.init.GModItems;

public class ChickensPlusCreativeTab {
    public static CreativeModeTab CHICKENS_PLUS_TAB = new CreativeModeTab("chickens_plus") {
        @Override public ItemStack m_6976_() { return new ItemStack(GModItems.ROOST_TIER_5.get()); }
    };
}
