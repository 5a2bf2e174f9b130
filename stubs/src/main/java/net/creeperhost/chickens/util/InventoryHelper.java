// Stand-in for the chickens mod's InventoryHelper: puts a stack into a handler's slots directly, past their insert rules.
package net.creeperhost.chickens.util;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class InventoryHelper {
    /** Merges into equal stacks first, then fills empty slots, up to each slot's and item's limit; returns what is left. */
    public static ItemStack insertItemStacked(ItemStackHandler handler, ItemStack stack, boolean simulate) {
        ItemStack rest = stack.m_41777_();
        for (int pass = 0; pass < 2 && !rest.m_41619_(); pass++)
            for (int slot = 0; slot < handler.getSlots() && !rest.m_41619_(); slot++) {
                ItemStack held = handler.getStackInSlot(slot);
                if (pass == 0 ? held.m_41619_() || !ItemStack.isSameItemSameTags(held, rest) : !held.m_41619_()) continue;
                int moved = Math.min(Math.min(handler.getSlotLimit(slot), rest.m_41741_()) - held.m_41613_(), rest.m_41613_());
                if (moved <= 0) continue;
                if (!simulate) handler.setStackInSlot(slot, rest.copyWithCount(held.m_41613_() + moved));
                rest.m_41774_(moved);
            }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
}
