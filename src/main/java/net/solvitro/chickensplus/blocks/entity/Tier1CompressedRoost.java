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

/**
 * Tier 1 compressed roost. The five input stacks add progress together, divided by the tier 1
 * rate.
 */
public class Tier1CompressedRoost extends CompressedRoostBlockEntity {

    public Tier1CompressedRoost(BlockPos blockPos, BlockState blockState) {
        super(GModBlocks.COMPRESSED_ROOST_TIER_1_TILE.get(), blockPos, blockState);
    }

    @Override
    public void tick() {
        if (f_58857_.f_46443_)
            return;

        boolean hasInput = false;
        // A non-empty stack in any of the five chicken slots counts as input.
        for (int i = 0; i < 5; i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) {
                hasInput = true;
                break;
            }
        }

        boolean hasOutputSlot = false;
        // Room exists if any of slots 6–17 is empty or holds less than its item's maximum stack.
        for (int i = 6; i < 18; i++) {
            if (inventory.getStackInSlot(i).m_41619_() || inventory.getStackInSlot(i).m_41613_() < inventory.getStackInSlot(i).m_41741_()) {
                hasOutputSlot = true;
                break;
            }
        }

        if (hasInput && hasOutputSlot) {
            // Example: five inputs each worth 50 at a rate of 10 add 25 per tick, so a cycle takes
            // 40 ticks.
            progress += (getProgressValue(inventory.getStackInSlot(0)) +
                    getProgressValue(inventory.getStackInSlot(1)) +
                    getProgressValue(inventory.getStackInSlot(2)) +
                    getProgressValue(inventory.getStackInSlot(3)) +
                    getProgressValue(inventory.getStackInSlot(4))) /
                    GModConfig.COMMON.roostTier1ProgressRate.get();

            // Output goes in whole or not at all: when part of it finds no room, the slots are put
            // back and progress stays at 1000 or more, so the next tick tries again.
            if (progress >= 1000) {
                CompoundTag outputs = inventory.serializeNBT();
                if (produceOutput()) {
                    progress = 0.0;
                } else {
                    inventory.deserializeNBT(outputs);
                }
            }
        } else {
            // Without input or room, partial progress is discarded.
            progress = 0;
        }
        m_6596_();
    }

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

                    if (gain >= 5) outputStack.m_41769_(chickenType.createLayItem().m_41613_());
                    if (gain >= 10) outputStack.m_41769_(chickenType.createLayItem().m_41613_());
                    outputStack.m_41764_(outputStack.m_41613_() * chickens);

                    // An empty slot takes at most a full stack of what remains; an occupied slot
                    // takes only its free room. Example: a slot holding 60 of 64 with 10 to place
                    // takes 4, and 6 move on. Anything left after slot 17 finds no room.
                    for (int j = 6; j < 18; j++) {
                        if (inventory.getStackInSlot(j).m_41619_()) {
                            inventory.setStackInSlot(j, outputStack.m_41620_(outputStack.m_41741_()));
                            if (outputStack.m_41619_()) break;
                        } else if (inventory.getStackInSlot(j).m_41656_(outputStack)) {
                            int space = Math.min(inventory.getStackInSlot(j).m_41741_() - inventory.getStackInSlot(j).m_41613_(), outputStack.m_41613_());
                            inventory.getStackInSlot(j).m_41769_(space);
                            outputStack.m_41774_(space);
                            if (outputStack.m_41619_()) break;
                        }
                    }
                    if (!outputStack.m_41619_()) return false;
                }
            }
        }
        return true;
    }
}
