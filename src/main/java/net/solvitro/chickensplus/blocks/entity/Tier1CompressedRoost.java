package net.solvitro.chickensplus.blocks.entity;

import net.creeperhost.chickens.data.ChickenStats;
import net.creeperhost.chickens.item.ItemChicken;
import net.creeperhost.chickens.registry.ChickensRegistry;
import net.creeperhost.chickens.registry.ChickensRegistryItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.solvitro.chickensplus.GModConfig;
import net.solvitro.chickensplus.init.GModBlocks;

/**
 * Tier 1 compressed roost. The five input stacks add progress together, divided by the tier 1
 * rate.
 */
public class Tier1CompressedRoost extends CompressedRoostBlockEntity {

    public Tier1CompressedRoost(BlockPos blockPos, BlockState blockState) {
        super((BlockEntityType) GModBlocks.COMPRESSED_ROOST_TIER_1_TILE.get(), blockPos, blockState);
    }

    @Override
    public void tick() {
        if (f_58857_.f_46443_)
            return;

        boolean hasInput = false;
        // A non-empty stack in any of the first six slots counts as input.
        for (int i = 0; i < 6; i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) {
                hasInput = true;
                break;
            }
        }

        boolean hasOutputSlot = false;
        // Room exists if any of slots 6–17 is empty or holds fewer than 64.
        for (int i = 6; i < 18; i++) {
            if (inventory.getStackInSlot(i).m_41619_() || inventory.getStackInSlot(i).m_41613_() < 64) {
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

            // Progress is zeroed before output is placed, so the next cycle starts at zero however
            // much fits.
            if (progress >= 1000) {
                progress = 0.0;
                produceOutput();
            }
        } else {
            // Without input or room, partial progress is discarded.
            progress = 0;
        }
        m_6596_();
    }

    private void produceOutput() {
        for (int i = 0; i < 6; i++) {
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

                    // The first empty slot takes all that remains in one piece; an occupied slot
                    // takes only its free room. Example: a slot holding 60 of 64 with 10 to place
                    // takes 4, and 6 move on. Anything left after slot 17 is not kept.
                    for (int j = 6; j < 18; j++) {
                        if (inventory.getStackInSlot(j).m_41619_()) {
                            inventory.setStackInSlot(j, outputStack.m_41777_());
                            outputStack.m_41764_(0);
                            break;
                        } else if (inventory.getStackInSlot(j).m_41656_(outputStack)) {
                            int space = Math.min(inventory.getStackInSlot(j).m_41741_() - inventory.getStackInSlot(j).m_41613_(), outputStack.m_41613_());
                            inventory.getStackInSlot(j).m_41769_(space);
                            outputStack.m_41774_(space);
                            if (outputStack.m_41619_()) break;
                        }
                    }
                }
            }
        }
    }
}
