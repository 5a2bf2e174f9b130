// Stand-in for Minecraft's ServerPlayer: a player in a server level, with its copy in the client level.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    /** This player as the client sees it. */
    public final Player client;

    public ServerPlayer(Level level) {
        super(level);
        client = new Player(level.client);
        level.players.add(this);
        Minecraft.m_91087_().player = client;
    }

    /** A right-click on a block: its use runs on the client copy, then on the server. */
    public InteractionResult useOn(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(pos, Direction.UP);
        BlockState clientState = client.f_19853_.getBlockState(pos);
        clientState.m_60734_().m_6227_(clientState, client.f_19853_, pos, client, InteractionHand.MAIN_HAND, hit);
        BlockState state = f_19853_.getBlockState(pos);
        return state.m_60734_().m_6227_(state, f_19853_, pos, this, InteractionHand.MAIN_HAND, hit);
    }

    public void closeContainer() {
        containerMenu = null;
        client.containerMenu = null;
        Minecraft.m_91087_().setScreen(null);
    }
}
