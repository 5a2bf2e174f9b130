/*
 * Defines a horizontally facing block that owns a block entity. The constructor and m_7926_ give
 * it a FACING property, set to NORTH by default, and m_5573_ picks the direction at placement. It
 * creates a Tier1Roost at its position, and m_6227_ opens that entity's menu through NetworkHooks.
 * A ticker lambda forwards ticks to any CustomRoostBlockEntity. When the block is replaced by a
 * different block, every non-empty inventory slot is dropped into the world, and only then does
 * the base removal run.
 */
package net.solvitro.chickensplus.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;
import net.solvitro.chickensplus.blocks.entity.Tier1Roost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Tier1RoostBlock extends BaseEntityBlock {
    /**
     * FACING is the DirectionProperty held in HorizontalDirectionalBlock.f_54117_. It must also be
     * added in m_7926_ before any state can carry a value for it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public Tier1RoostBlock() {
        super(Properties.m_60939_(Material.f_76320_).m_60978_(2.0f));

        // The default state sets FACING to NORTH. This works only because m_7926_ has already put
        // FACING into the state definition.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player,
            InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // Only the branch where level.f_46443_ is false opens the screen, and both branches return
        // SUCCESS. The entity at blockPos is cast to MenuProvider, so a Tier1Roost must implement
        // it; player is cast to ServerPlayer.
        if (!level.f_46443_) {
            NetworkHooks.openScreen((ServerPlayer) player, (MenuProvider) level.m_7702_(blockPos), blockPos);
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.SUCCESS;
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
            BlockEntityType<T> type) {
        // The lambda ignores its level, state and type arguments. It calls tick only on entities
        // that are CustomRoostBlockEntity instances.
        return (world, pos, state1, t) -> {
            if (t instanceof CustomRoostBlockEntity tile)
                tile.tick(); // Call tick on the BlockEntity
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The state starts from the default, so any other properties keep their defaults. FACING
        // is then set from the context's m_8125_ direction passed through m_122424_.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers FACING in the state definition. Without it, the m_61124_ calls in the
        // constructor and in m_5573_ would be given a property the block's states do not have.
        builder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // MODEL makes the block draw its block model; the RenderCustomRoost renderers are bound
        // separately in ChickensPlus.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each position gets a new Tier1Roost. It must be a CustomRoostBlockEntity for both
        // ticking and the removal drop to reach it.
        return new Tier1Roost(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, BlockState newState,
            boolean isMoving) {
        // Both the drop and the super call are skipped when m_60713_ holds for newState's block. A
        // state change that keeps this block, such as a new FACING value, leaves the inventory in
        // place.
        if (!blockState.m_60713_(newState.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(blockPos);
            if (blockentity instanceof CustomRoostBlockEntity) {
                CustomRoostBlockEntity cBlockEntity = (CustomRoostBlockEntity) blockentity;

                for (int i = 0; i < cBlockEntity.inventory.getSlots(); i++) {
                    // Empty slots are skipped. Each non-empty stack is spawned through
                    // Containers.m_18992_ at the integer coordinates of blockPos.
                    if (!cBlockEntity.inventory.getStackInSlot(i).m_41619_()) {
                        ItemStack stack = cBlockEntity.inventory.getStackInSlot(i);

                        Containers.m_18992_(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
                                stack);
                    }
                }
            }

            // super runs only after the inventory has been read, while the block entity can still
            // be fetched at blockPos.
            super.m_6810_(blockState, level, blockPos, newState, isMoving);
        }
    }
}
