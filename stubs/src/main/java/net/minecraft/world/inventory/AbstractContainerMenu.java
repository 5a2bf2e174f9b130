// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots synced to the client, placing and shift-clicks.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    private final MenuType<?> type;
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> type, int id) {
        this.type = type;
    }

    public MenuType<?> getType() { return type; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData values) {
        data.add(values);
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** shift-click on a slot; what is left in it comes back. */
    public abstract ItemStack quickMoveStack(Player player, int index);

    /** The server's data slots are copied to the client's menu. */
    public void broadcastChanges(AbstractContainerMenu client) {
        if (client == null) return;
        for (int i = 0; i < data.size(); i++)
            for (int j = 0; j < data.get(i).m_6499_(); j++) client.data.get(i).m_8050_(j, data.get(i).m_6413_(j));
    }

    /** A click that puts a stack into a slot; what the slot does not take comes back. */
    public ItemStack place(int index, ItemStack stack) {
        Slot slot = slots.get(index);
        if (stack.m_41619_() || !slot.mayPlace(stack)) return stack;
        ItemStack held = slot.getItem();
        if (!held.m_41619_() && !ItemStack.isSameItemSameTags(held, stack)) return stack;
        int room = Math.min(slot.getMaxStackSize(stack), stack.m_41741_()) - held.m_41613_();
        int moved = Math.min(room, stack.m_41613_());
        if (moved <= 0) return stack;
        slot.set(stack.copyWithCount(held.m_41613_() + moved));
        return stack.copyWithCount(stack.m_41613_() - moved);
    }

    /** moveItemStackTo: into the slots from start up to end, merging first; true when anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end) {
        int before = stack.m_41613_();
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int i = start; i < end && !stack.m_41619_(); i++) {
                boolean empty = slots.get(i).getItem().m_41619_();
                if (empty == (pass == 1)) stack.m_41764_(place(i, stack).m_41613_());
            }
        return stack.m_41613_() != before;
    }
}
