package net.solvitro.chickensplus.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.solvitro.chickensplus.blocks.entity.Tier5CompressedRoost;

/**
 * Tier 5 compressed roost: a Tier1CompressedRoostBlock whose block entity is a Tier5CompressedRoost.
 */
public class Tier5CompressedRoostBlock extends Tier1CompressedRoostBlock {
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new Tier5CompressedRoost(pPos, pState);
    }
}
