package net.solvitro.chickensplus.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.creeperhost.chickens.block.BlockRoost;
import net.creeperhost.chickens.entity.EntityChickensChicken;
import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the chicken held in slot 0 of a roost as an entity model inside the block.
 */
public class RenderCustomRoost implements BlockEntityRenderer<CustomRoostBlockEntity> {
    @Override
    public void m_6922_(@NotNull CustomRoostBlockEntity blockEntityRoost, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int light, int overlay) {
        if (blockEntityRoost == null) return;
        // Any missing piece (empty slot, non-chicken item, unparsable or unknown id, no level)
        // skips drawing for this frame rather than failing.
        if (blockEntityRoost.inventory.getStackInSlot(0).m_41619_()) return;

        ItemStack itemStack = blockEntityRoost.inventory.getStackInSlot(0);
        if (!(itemStack.m_41720_() instanceof ItemChicken)) return;

        Minecraft mc = Minecraft.m_91087_();

        // Resolve which Chicken EntityType is used
        String id = ItemChicken.getTypeFromStack(itemStack);
        if (id == null) return;

        ResourceLocation resourceLocation = ResourceLocation.m_135820_(id);
        if (resourceLocation == null) return;

        // The entity registry is defaulted, so an unknown id gives its fallback type rather than
        // null; the f_20510_ check below keeps that fallback out.
        EntityType<?> entityType = Registry.f_122826_.m_7745_(resourceLocation);
        if (entityType == null) {
            return;
        }
        if (entityType == EntityType.f_20510_) return;

        // Level must exist
        if (mc.f_91073_ == null) return;

        // The id must name a type whose entities are EntityChickensChicken, or this cast throws.
        EntityChickensChicken theEntity = (EntityChickensChicken) entityType.m_20615_(mc.f_91073_);
        if (theEntity == null) return;
        theEntity.f_20885_ = 0f;

        // Everything from this push to the pop at the end applies only to this block; dropping the
        // pop leaks the transforms into later renders.
        poseStack.m_85836_();
        // 0.5 centres the model on the block in both horizontal axes; -0.008 drops it just below
        // the block floor.
        poseStack.m_85837_(0.5d, -0.008f, 0.5d);
        poseStack.m_85841_(0.9f, 0.85f, 0.9f);

        Direction direction = blockEntityRoost.m_58900_().m_61143_(BlockRoost.FACING);
        // Rotate to the block's FACING first, then apply the fixed 270 degree turn, so the model
        // tracks the block's orientation.
        poseStack.m_85845_(direction.m_122406_());

        poseStack.m_85845_(Vector3f.f_122223_.m_122240_(270f));
        EntityRenderDispatcher entityRenderDispatcher = mc.m_91290_();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        // Lighting is fixed at 15728880 = 0xF000F0, block and sky light both 15, so the passed
        // light value is ignored; output goes to the client's own buffer source, not
        // multiBufferSource. The entity is drawn now, while the pose above is in force: a recorded
        // render call would only run after the pop below, at the block's untransformed pose.
        entityRenderDispatcher.m_114382_(theEntity).m_7392_(theEntity, 0, 0, poseStack, bufferSource, 15728880);
        poseStack.m_85849_();
    }
}
