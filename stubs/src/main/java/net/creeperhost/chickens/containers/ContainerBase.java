// Stand-in for the chickens mod's ContainerBase: shift-click moves between the block's slots and the player's.
package net.creeperhost.chickens.containers;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public abstract class ContainerBase extends AbstractContainerMenu {
    protected ContainerBase(MenuType<?> type, int id) {
        super(type, id);
    }

    /** The block's slots come first; a stack moves from them to the player, or from the player to them. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        int blockSlots = (int) slots.stream().filter(slot -> slot instanceof SlotItemHandler).count();
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem().m_41777_();
        if (stack.m_41619_()) return ItemStack.f_41583_;
        boolean moved = index < blockSlots ? moveItemStackTo(stack, blockSlots, slots.size()) : moveItemStackTo(stack, 0, blockSlots);
        if (moved) slot.set(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return stack;
    }
}
