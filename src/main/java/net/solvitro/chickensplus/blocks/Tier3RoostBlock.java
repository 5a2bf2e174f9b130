package net.solvitro.chickensplus.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.solvitro.chickensplus.blocks.entity.Tier3Roost;

/**
 * Tier 3 roost: a Tier1RoostBlock whose block entity is a Tier3Roost.
 */
public class Tier3RoostBlock extends Tier1RoostBlock {
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new Tier3Roost(pPos, pState);
    }
}
