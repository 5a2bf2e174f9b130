/*
 * Drives a basic roost on the server tick: while canRun holds, progress grows by slot 0's
 * getProgressValue divided by the tier 1 rate until it passes 1000, then the output is inserted
 * for real, with a sound and particles on success.
 */
package net.solvitro.chickensplus.blocks.entity;

import net.creeperhost.chickens.util.InventoryHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.solvitro.chickensplus.GModConfig;
import net.solvitro.chickensplus.init.GModBlocks;

public class Tier1Roost extends CustomRoostBlockEntity {

    public Tier1Roost(BlockPos blockPos, BlockState blockState) {
        super(GModBlocks.ROOST_TIER_1_TILE.get(), blockPos, blockState);
    }

    @Override
    public void tick() {
        if (f_58857_ == null || f_58857_.f_46443_)
            return;
        if (canRun()) {
            // Using <= means exactly 1000 still adds: at 25 with rate 5, progress hits 1000 after
            // 200 ticks, 1005 on tick 201, and output comes on tick 202.
            if (progress <= 1000) {
                progress += getProgressValue(inventory.getStackInSlot(0)) / GModConfig.COMMON.roostTier1ProgressRate.get();
            } else {
                ItemStack remainder = InventoryHelper.insertItemStacked(inventory, getOutputStack(), false);
                // If anything is left over, progress stays above 1000 and the next tick tries
                // again.
                if (remainder.m_41619_()) {
                    f_58857_.m_5594_(null, m_58899_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 0.5F, 0.8F);
                    spawnParticle(f_58857_, m_58899_().m_123341_(), m_58899_().m_123342_() + 1, m_58899_().m_123343_(), f_58857_.f_46441_);
                    progress = 0.0;
                }
            }
        } else {
            progress = 0.0;
        }
    }
}
