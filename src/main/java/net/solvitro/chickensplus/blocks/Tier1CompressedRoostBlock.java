/*
 * Defines a block that owns a block entity. It creates a Tier1CompressedRoost at its position, and
 * m_6227_ opens that entity's menu through NetworkHooks. A ticker lambda forwards ticks to the
 * entity. When the block is replaced by another block, the entity's inventory is dropped into the
 * world before the base removal runs. It has no facing property, unlike the non-compressed roost
 * blocks, and it draws with its block model.
 */
package net.solvitro.chickensplus.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.solvitro.chickensplus.blocks.entity.CompressedRoostBlockEntity;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;
import net.solvitro.chickensplus.blocks.entity.Tier1CompressedRoost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Tier1CompressedRoostBlock extends BaseEntityBlock {

    public Tier1CompressedRoostBlock() {
        super(Properties.m_60939_(Material.f_76320_).m_60978_(2.0f));
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player,
            InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // Only the branch where level.f_46443_ is false opens the screen, yet both branches return
        // SUCCESS. The block entity at blockPos is cast to MenuProvider and player to
        // ServerPlayer, so the entity must implement MenuProvider for the cast to hold.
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
        // The same lambda is returned whatever level, state or type is passed. It calls tick only
        // when the entity is a CustomRoostBlockEntity and does nothing for any other entity.
        return (world, pos, state1, t) -> {
            if (t instanceof CustomRoostBlockEntity tile)
                tile.tick(); // Call tick on the BlockEntity
        };
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // Returning MODEL makes the block draw its block model; the RenderCustomRoost renderers
        // are bound separately in ChickensPlus.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // A new Tier1CompressedRoost is built for each position. This is the entity that m_6227_
        // casts to MenuProvider and that removal reads as a CompressedRoostBlockEntity.
        return new Tier1CompressedRoost(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, BlockState newState,
            boolean isMoving) {
        // The guard skips both the item drop and the super call when m_60713_ holds for newState's
        // block. Only a change to a different block empties the inventory.
        if (!blockState.m_60713_(newState.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(blockPos);
            // Only a CompressedRoostBlockEntity has its inventory read; any other entity at
            // blockPos drops nothing.
            if (blockentity instanceof CompressedRoostBlockEntity) {
                CompressedRoostBlockEntity cBlockEntity = (CompressedRoostBlockEntity) blockentity;

                for (int i = 0; i < cBlockEntity.inventory.getSlots(); i++) {
                    // Empty stacks are skipped. Each non-empty stack is spawned through
                    // Containers.m_18992_ at the integer x, y and z of blockPos.
                    if (!cBlockEntity.inventory.getStackInSlot(i).m_41619_()) {
                        ItemStack stack = cBlockEntity.inventory.getStackInSlot(i);

                        Containers.m_18992_(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
                                stack);
                    }
                }
            }

            // The inventory is read before super runs, while the block entity at blockPos can
            // still be fetched from the level.
            super.m_6810_(blockState, level, blockPos, newState, isMoving);
        }
    }

}
