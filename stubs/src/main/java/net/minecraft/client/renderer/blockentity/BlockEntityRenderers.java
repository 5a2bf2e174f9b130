// Stand-in for Minecraft's BlockEntityRenderers: the providers registered per block entity type.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import java.util.HashMap;
import java.util.Map;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    /** register */
    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static boolean has(BlockEntityType<?> type) { return PROVIDERS.containsKey(type); }

    /** The type's provider makes a renderer, which draws the block entity; a type with none draws nothing. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(BlockEntity blockEntity, PoseStack poseStack, MultiBufferSource buffers) {
        BlockEntityRendererProvider provider = PROVIDERS.get(blockEntity.getType());
        if (provider != null)
            provider.m_173570_(new BlockEntityRendererProvider.Context()).m_6922_(blockEntity, 0f, poseStack, buffers, 15728880, 0);
    }
}
