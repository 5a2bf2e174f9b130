// Stand-in for Minecraft's EntityRenderer: keeps what it was asked to draw instead of drawing it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.ArrayList;
import java.util.List;

public class EntityRenderer {
    public record Drawn(EntityType<?> type, double[] pose, int light) {
    }

    public static final List<Drawn> DRAWN = new ArrayList<>();

    /** render */
    public void m_7392_(Entity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        DRAWN.add(new Drawn(entity.getType(), poseStack.last(), light));
    }
}
