// Stand-in for Minecraft's BlockPlaceContext: who places a block, and where.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Player player;
    private final BlockPos pos;

    public BlockPlaceContext(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    /** getHorizontalDirection: the way the player looks. */
    public Direction m_8125_() { return Direction.fromYRot(player.yRot); }

    public Level getLevel() { return player.f_19853_; }
    public BlockPos getClickedPos() { return pos; }
}
