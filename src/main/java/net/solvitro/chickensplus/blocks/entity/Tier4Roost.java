/*
 * Tier 4 roost whose tick, when f_58857_ is non-null and its f_46443_ flag is false, raises
 * progress from the slot 0 stack and, past 1000, inserts getOutputStack() into its own inventory;
 * progress resets whenever canRun() fails.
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

public class Tier4Roost extends CustomRoostBlockEntity {

    public Tier4Roost(BlockPos blockPos, BlockState blockState) {
        super(GModBlocks.ROOST_TIER_4_TILE.get(), blockPos, blockState);
    }

    @Override
    public void tick() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            if (canRun()) {
                // Output needs progress above 1000, so at exactly 1000 one more step is added; a
                // larger roostTier4ProgressRate divides each step into less.
                if (progress <= 1000) {
                    progress += (getProgressValue(inventory.getStackInSlot(0)) / GModConfig.COMMON.roostTier4ProgressRate.get());
                }else {
                    ItemStack remainder = InventoryHelper.insertItemStacked(this.inventory, getOutputStack(), false);
                    // Only an empty remainder plays the sound, spawns the particle at the position
                    // with its second coordinate plus one and zeroes progress; otherwise progress
                    // stays above 1000 and insertion runs again next tick.
                    if (remainder.m_41619_()) {
                        f_58857_.m_5594_(null, m_58899_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 0.5F, 0.8F);
                        spawnParticle(f_58857_,m_58899_().m_123341_(), m_58899_().m_123342_() + 1, m_58899_().m_123343_(), f_58857_.f_46441_);
                        progress = 0;
                    }
                }
            } else progress = 0;
        }
    }
}
