/*
 * Runs a one-input roost: slot 0 holds a chicken stack, slots 1 to 4 are closed to outside
 * insertion, and progress counts toward the next lay while a subclass such as Tier1Roost advances
 * it in tick. canRun gates the cycle by checking slot 0 and simulating the insert of what
 * getOutputStack builds, and getProgressValue sets how fast progress grows. The inventory's change
 * hook calls m_6596_ and zeroes progress when slot 0 changes, and the same inventory backs the
 * item-handler capability, the save and load tags and GContainerRoost, which reads progress
 * through containerData.
 */
package net.solvitro.chickensplus.blocks.entity;

import javax.annotation.Nonnull;

import net.creeperhost.chickens.capability.SmartInventory;
import net.creeperhost.chickens.data.ChickenStats;
import net.creeperhost.chickens.init.ModItems;
import net.creeperhost.chickens.item.ItemChicken;
import net.creeperhost.chickens.registry.ChickensRegistry;
import net.creeperhost.chickens.registry.ChickensRegistryItem;
import net.creeperhost.chickens.util.InventoryHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.solvitro.chickensplus.menus.GContainerRoost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomRoostBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Outside code may insert chickens into slot 0 but not extract them, and slots 1 to 4 turn
     * away outside insertion by returning the stack untouched.
     */
    public SmartInventory inventory = new SmartInventory(5) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            m_6596_();
            // A new or changed chicken stack restarts the cycle, because both the rate and the
            // output come from slot 0.
            if (slot == 0) {
                progress = 0.0;
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return slot == 0 ? stack.m_150930_(ModItems.CHICKEN_ITEM.get()) : false;
        }

        @Override
        public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
            return slot == 0 ? ItemStack.f_41583_ : super.extractItem(slot, amount, simulate);
        }

        @Override
        public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            return slot > 0 ? stack : super.insertItem(slot, stack, simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            return slot == 0 ? 64 : super.getSlotLimit(slot);
        }
    };

    /**
     * The menu's single value: index 0 is progress cut to an int, any other index throws, and
     * every write throws, so progress changes only through this entity.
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

    public CustomRoostBlockEntity(BlockEntityType roostTile, BlockPos blockPos, BlockState blockState) {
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

    /**
     * Empty here; subclasses such as Tier1Roost supply the cycle.
     */
    public void tick() {
    }

    public double getProgressValue(ItemStack itemStack) {
        ChickenStats chickenStats = new ChickenStats(itemStack);
        int count = itemStack.m_41613_();
        // Growth 10 with 16 chickens gives 27; with 64 chickens the sum 75 is capped at 50, so the
        // rate stops rising past that point.
        double value = chickenStats.getGrowth() + count + 1;
        return Math.min(value, 50.0);
    }

    /**
     * True only when slot 0 holds an ItemChicken and InventoryHelper.insertItemStacked, run with
     * simulate true on this inventory, hands back an empty remainder, which lets Tier1Roost zero
     * progress whenever the output would not fit.
     */
    public boolean canRun() {
        if(inventory.getStackInSlot(0).m_41619_()) return false;
        if(!(inventory.getStackInSlot(0).m_41720_() instanceof ItemChicken)) return false;
        ItemStack remainder = InventoryHelper.insertItemStacked(inventory, getOutputStack(), true);
        return remainder.m_41619_();
    }

    public ItemStack getOutputStack() {
        // A type not found in ChickensRegistry yields ItemStack.f_41583_.
        ChickensRegistryItem chickensRegistryItem = ChickensRegistry.getByRegistryName(ItemChicken.getTypeFromStack(inventory.getStackInSlot(0)));
        if(chickensRegistryItem != null) {
            ChickenStats chickenStats = new ChickenStats(inventory.getStackInSlot(0));
            int gain = chickenStats.getGain();
            int chickens = inventory.getStackInSlot(0).m_41613_();
            ItemStack itemToLay = chickensRegistryItem.createLayItem();
            // Gain of 5 or more adds one more lay item's count and 10 or more adds another, then
            // the total is multiplied by the stack size: a lay count of 1, gain 10 and 16 chickens
            // give 3 × 16 = 48, and nothing here caps that at a stack size.
            if(gain >= 5) itemToLay.m_41769_(chickensRegistryItem.createLayItem().m_41613_());
            if(gain >= 10) itemToLay.m_41769_(chickensRegistryItem.createLayItem().m_41613_());
            int finalCount = itemToLay.m_41613_() * chickens;
            itemToLay.m_41764_(finalCount);
            return itemToLay;
        }
        return ItemStack.f_41583_;
    }


    public void spawnParticle(Level worldIn, double posX, double posY, double posZ, RandomSource rand) {
        // Sixteen particles; velY is (r - 0.5) * 0.125, so for r between 0 and 1 the vertical
        // speed stays within 0.0625 either way.
        for(int i = 0; i < 16; ++i) {
            int xSign = rand.m_188503_(2) * 2 - 1;
            int zSign = rand.m_188503_(2) * 2 - 1;
            double particleX = posX + 0.5 + 0.25 * xSign;
            double particleY = (float) posY + rand.m_188501_();
            double particleZ = posZ + 0.5 + 0.25 * zSign;
            double velX = rand.m_188501_() * xSign;
            double velY = (rand.m_188501_() - 0.5) * 0.125;
            double velZ = rand.m_188501_() * zSign;
            worldIn.m_7106_(ParticleTypes.f_123750_, particleX, particleY, particleZ, velX, velY, velZ);
        }
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    @NotNull
    public CompoundTag m_5995_() {
        CompoundTag compoundTag = new CompoundTag();
        // Only the inventory goes in this tag; progress reaches the menu through containerData
        // instead.
        compoundTag.m_128391_(inventory.serializeNBT());
        return compoundTag;
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> inventory).cast() : super.getCapability(cap, side);
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // super writes first into the same compound, and the inventory data is added at the top
        // level with no sub-tag.
        compound.m_128391_(inventory.serializeNBT());
        compound.m_128405_("progress", (int) progress);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        inventory.deserializeNBT(compound);
        // Read back from the same flat compound the save wrote, so save and load must keep the
        // same layout.
        progress = compound.m_128451_("progress");
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237113_("");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets this entity and containerData, so it reads progress through the read-only
        // view above.
        return new GContainerRoost(id,inventory,this,containerData);
    }
}
