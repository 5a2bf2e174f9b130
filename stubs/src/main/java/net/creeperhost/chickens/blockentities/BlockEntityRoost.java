// Stand-in for the chickens mod's own roost: a chicken stack in slot 0 lays into slots 1-4 as progress passes 1000.
package net.creeperhost.chickens.blockentities;

import net.creeperhost.chickens.Chickens;
import net.creeperhost.chickens.capability.SmartInventory;
import net.creeperhost.chickens.data.ChickenStats;
import net.creeperhost.chickens.item.ItemChicken;
import net.creeperhost.chickens.registry.ChickensRegistry;
import net.creeperhost.chickens.registry.ChickensRegistryItem;
import net.creeperhost.chickens.util.InventoryHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Nothing in this stub writes the inventory or progress to saved data, so both are lost on reload,
 * unlike the chickens mod's roost, which keeps its chickens and laid items.
 */
public class BlockEntityRoost extends BlockEntity implements MenuProvider {
    public SmartInventory inventory = new SmartInventory(5) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return slot == 0 && stack.m_41720_() instanceof ItemChicken;
        }
    };
    public int progress;

    public BlockEntityRoost(BlockPos pos, BlockState state) {
        super(Chickens.ROOST_TILE.get(), pos, state);
    }

    public void tick() {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        if (!canRun()) {
            progress = 0;
        } else if (progress < 1000) {
            progress += getProgressValue(inventory.getStackInSlot(0));
        } else if (InventoryHelper.insertItemStacked(inventory, getOutputStack(), false).m_41619_()) {
            f_58857_.m_5594_(null, m_58899_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 0.5F, 0.8F);
            spawnParticle(f_58857_, m_58899_().m_123341_(), m_58899_().m_123342_() + 1, m_58899_().m_123343_(), f_58857_.f_46441_);
            progress = 0;
        }
    }

    /** A known chicken in slot 0 and room for all it lays. */
    public boolean canRun() {
        return getOutputStack() != ItemStack.f_41583_ && InventoryHelper.insertItemStacked(inventory, getOutputStack(), true).m_41619_();
    }

    /** Growth plus the stack size, at most 50. */
    public int getProgressValue(ItemStack input) {
        return Math.min(new ChickenStats(input).getGrowth() + input.m_41613_(), 50);
    }

    /** One lay item a chicken. */
    public ItemStack getOutputStack() {
        ItemStack chickens = inventory.getStackInSlot(0);
        ChickensRegistryItem type = ChickensRegistry.getByRegistryName(ItemChicken.getTypeFromStack(chickens));
        if (type == null) return ItemStack.f_41583_;
        ItemStack lay = type.createLayItem();
        lay.m_41764_(lay.m_41613_() * chickens.m_41613_());
        return lay;
    }

    public void spawnParticle(Level level, double x, double y, double z, RandomSource random) {
        level.m_7106_(ParticleTypes.f_123750_, x + random.m_188501_(), y, z + random.m_188501_(), 0, 0, 0);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Roost");
    }

    /** The stand-in has no menu of its own. */
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return null;
    }
}
