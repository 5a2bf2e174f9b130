// Stand-in for Minecraft's GuiComponent: keeps each blit (texture, place, size) instead of drawing it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class GuiComponent {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public static final List<Blit> DRAWN = new ArrayList<>();

    /** blit */
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        DRAWN.add(new Blit(RenderSystem.getShaderTexture(0), x, y, u, v, width, height));
    }
}
