package net.solvitro.chickensplus.blocks.entity;

import net.creeperhost.chickens.data.ChickenStats;
import net.creeperhost.chickens.item.ItemChicken;
import net.creeperhost.chickens.registry.ChickensRegistry;
import net.creeperhost.chickens.registry.ChickensRegistryItem;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.solvitro.chickensplus.GModConfig;
import net.solvitro.chickensplus.init.GModBlocks;

public class Tier3CompressedRoost extends CompressedRoostBlockEntity {

    public Tier3CompressedRoost(BlockPos blockPos, BlockState blockState) {
        super(GModBlocks.COMPRESSED_ROOST_TIER_3_TILE.get(), blockPos, blockState);
    }

    @Override
    public void tick() {
        if (this.f_58857_.f_46443_) return;

        // Check if there is any input
        boolean hasInput = false;
        // Slots 0-4 are input. Any of them being occupied is enough to run.
        for (int i = 0; i < 5; i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) {
                hasInput = true;
                break;
            }
        }

        // Check if the output slots have space
        boolean hasOutputSlot = false;
        // Slots 6-17 are output. A slot has space while it holds less than its item's maximum
        // stack, the same maximum that produceOutput merges up to.
        for (int i = 6; i < 18; i++) {
            if (inventory.getStackInSlot(i).m_41619_() || inventory.getStackInSlot(i).m_41613_() < inventory.getStackInSlot(i).m_41741_()) {
                hasOutputSlot = true;
                break;
            }
        }

        // Progress adds the sum of the slot 0-4 values over the tier 3 rate. For example, five
        // slots worth 40 each at rate 2 add 100 per tick, which triggers output every 10 ticks.
        if (hasInput && hasOutputSlot) {
            // Increase progress based on items in the first 5 slots
            progress += (getProgressValue(inventory.getStackInSlot(0))
                    + getProgressValue(inventory.getStackInSlot(1))
                    + getProgressValue(inventory.getStackInSlot(2))
                    + getProgressValue(inventory.getStackInSlot(3))
                    + getProgressValue(inventory.getStackInSlot(4))) / GModConfig.COMMON.roostTier3ProgressRate.get();

            // Output goes in whole or not at all: when part of it finds no room, the slots are put
            // back and progress stays at 1000 or more, so the next tick tries again.
            if (progress >= 1000) {
                CompoundTag outputs = inventory.serializeNBT();
                if (produceOutput()) {
                    progress = 0;
                } else {
                    inventory.deserializeNBT(outputs);
                }
            }
        } else {
            // Reset progress if no input or no output slots available
            progress = 0;
        }
        this.m_6596_();
    }

    /**
     * Every chicken stack in slots 0-4 makes its own output in one pass. Other items, and types
     * the registry does not return, are skipped. False when some output found no room.
     */
    private boolean produceOutput() {
        for (int i = 0; i < 5; i++) {
            ItemStack inputStack = inventory.getStackInSlot(i);
            if (inputStack.m_41720_() instanceof ItemChicken) {
                ChickensRegistryItem chickenType = ChickensRegistry.getByRegistryName(ItemChicken.getTypeFromStack(inputStack));
                if (chickenType != null) {
                    ChickenStats chickenStats = new ChickenStats(inputStack);
                    int gain = chickenStats.getGain();
                    int chickens = inputStack.m_41613_();
                    ItemStack outputStack = chickenType.createLayItem();

                    // Add one more lay item batch for each gain threshold reached
                    if (gain >= 5) {
                        outputStack.m_41769_(chickenType.createLayItem().m_41613_());
                    }
                    if (gain >= 10) {
                        outputStack.m_41769_(chickenType.createLayItem().m_41613_());
                    }

                    // Multiply output item by chicken quantity
                    outputStack.m_41764_(outputStack.m_41613_()*chickens);

                    // An empty slot takes at most a full stack of the remainder. Matching stacks
                    // are topped up to their maximum in slot order.
                    for (int j = 6; j < 18; j++) {
                        if (inventory.getStackInSlot(j).m_41619_()) {
                            inventory.setStackInSlot(j, outputStack.m_41620_(outputStack.m_41741_()));
                            if (outputStack.m_41619_()) {
                                break;
                            }
                        } else if (inventory.getStackInSlot(j).m_41656_(outputStack)) {
                            int space = Math.min(this.inventory.getStackInSlot(j).m_41741_() - inventory.getStackInSlot(j).m_41613_(), outputStack.m_41613_());
                            this.inventory.getStackInSlot(j).m_41769_(space);
                            outputStack.m_41774_(space);
                            if (outputStack.m_41619_()) {
                                break;
                            }
                        }
                    }
                    if (!outputStack.m_41619_()) return false;
                }
            }
        }
        return true;
    }
}
