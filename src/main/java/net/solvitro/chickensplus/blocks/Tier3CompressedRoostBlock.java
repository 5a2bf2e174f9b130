package net.solvitro.chickensplus.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.solvitro.chickensplus.blocks.entity.Tier3CompressedRoost;

/**
 * Tier 3 compressed roost: a Tier1CompressedRoostBlock whose block entity is a Tier3CompressedRoost.
 */
public class Tier3CompressedRoostBlock extends Tier1CompressedRoostBlock {
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new Tier3CompressedRoost(pPos, pState);
    }
}
