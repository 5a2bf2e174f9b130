// Stand-in for Minecraft's BlockHitResult: the block and side that a click hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(BlockPos pos, Direction side) {
}
