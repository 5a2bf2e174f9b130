// Stand-in for the chickens mod's SlotChicken: takes chicken items only.
package net.creeperhost.chickens.containers.slots;

import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotChicken extends SlotItemHandler {
    public SlotChicken(ItemStackHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return stack.m_41720_() instanceof ItemChicken && super.mayPlace(stack);
    }
}
