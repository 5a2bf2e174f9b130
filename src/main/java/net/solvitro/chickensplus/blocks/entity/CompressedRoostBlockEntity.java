/*
 * Keeps an eighteen-slot roost inventory whose slots 0 to 4 take chicken items, plus a progress
 * value that tier subclasses advance in their own tick. The inventory, containerData and progress
 * fields hide the same-named fields of CustomRoostBlockEntity, so each method that must see them
 * is overridden here, while the inherited canRun and getOutputStack still read the parent's
 * five-slot inventory. Saving, loading, the item-handler capability and CompressedRoostMenu all
 * work on this class's inventory.
 */
package net.solvitro.chickensplus.blocks.entity;

import javax.annotation.Nonnull;

import net.creeperhost.chickens.capability.SmartInventory;
import net.creeperhost.chickens.data.ChickenStats;
import net.creeperhost.chickens.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.solvitro.chickensplus.menus.CompressedRoostMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompressedRoostBlockEntity extends CustomRoostBlockEntity {
    public SmartInventory inventory = new SmartInventory(18) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            m_6596_();
            // Changing any chicken stack restarts the cycle, since the subclasses' rate sums the
            // values of slots 0 to 4.
            if (slot >= 0 && slot <= 4) {
                progress = 0.0;
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return slot >= 0 && slot <= 4 ? stack.m_150930_(ModItems.CHICKEN_ITEM.get()) : false;
        }

        @Override
        public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Chickens can't be pulled from slots 0 to 4 through this handler: the call returns
            // ItemStack.f_41583_ without reaching super.
            return slot >= 0 && slot <= 4 ? ItemStack.f_41583_ : super.extractItem(slot, amount, simulate);
        }

        @Override
        public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            // Handing the stack back unchanged keeps slots 5 to 16 closed to outside insertion;
            // slots 0 to 4 and 17 go through super.
            return slot >= 5 && slot <= 16 ? stack : super.insertItem(slot, stack, simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            return slot >= 0 && slot <= 4 ? 64 : super.getSlotLimit(slot);
        }
    };
    /**
     * Reads this class's progress, not the parent's, and the int cast drops the fraction, so 999.6
     * reaches the menu as 999.
     */
    public final ContainerData containerData = new SimpleContainerData(1) {
        @Override
        public int m_6413_(int index) {
            if (index == 0) {
                return (int) progress;
            } else {
                throw new IllegalArgumentException("Invalid index: " + index);
            }
        }

        @Override
        public void m_8050_(int index, int value) {
            throw new IllegalStateException("Cannot set values through IIntArray");
        }

        @Override
        public int m_6499_() {
            return 1;
        }
    };

    public double progress = 0.0;

    public CompressedRoostBlockEntity(BlockEntityType<?> roostTile, BlockPos blockPos, BlockState blockState) {
        super(roostTile, blockPos, blockState);
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // Push the new state to clients
        if (f_58857_ != null) {
            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public void tick() {}

    @Override
    public double getProgressValue(ItemStack itemStack) {
        ChickenStats chickenStats = new ChickenStats(itemStack);
        int count = itemStack.m_41613_();
        // Example: growth 10 in a stack of 16 gives 10 + 16 + 1 = 27, while a stack of 64 gives 75
        // and is capped at 50.
        double value = chickenStats.getGrowth() + count + 1;
        return Math.min(value, 50.0);
    }

    @Override
    public void spawnParticle(Level worldIn, double posX, double posY, double posZ, RandomSource rand) {
        for (int i = 0; i < 16; ++i) {
            // Each sign is m_188503_(2) * 2 - 1, so a draw of 0 gives -1 and 1 gives +1, placing
            // the particle a quarter block to either side of center.
            int xSign = rand.m_188503_(2) * 2 - 1;
            int zSign = rand.m_188503_(2) * 2 - 1;
            double particleX = posX + 0.5 + 0.25 * xSign;
            double particleY = ((float) posY + rand.m_188501_());
            double particleZ = posZ + 0.5 + 0.25 * zSign;
            double velX = rand.m_188501_() * xSign;
            double velY = (rand.m_188501_() - 0.5) * 0.125;
            double velZ = rand.m_188501_() * zSign;
            worldIn.m_7106_(ParticleTypes.f_123750_, particleX, particleY, particleZ, velX, velY, velZ);
        }
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128391_(inventory.serializeNBT());
        return compoundTag;
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Any caller asking for ITEM_HANDLER, on any side, gets this inventory, so the slot rules
        // above apply to it too.
        return cap == ForgeCapabilities.ITEM_HANDLER
                ? LazyOptional.of(() -> inventory).cast()
                : super.getCapability(cap, side);
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        // super writes the parent's inventory and progress into the same compound first, so
        // wherever keys overlap the writes below come last.
        super.m_183515_(compound);
        compound.m_128391_(inventory.serializeNBT());
        // Stored as an int: 12.7 is saved as 12, so a partial cycle loses its fraction across a
        // reload.
        compound.m_128405_("progress", (int) progress);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        inventory.deserializeNBT(compound);
        progress = compound.m_128451_("progress");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new CompressedRoostMenu(id, playerInventory, this, containerData);
    }
}
