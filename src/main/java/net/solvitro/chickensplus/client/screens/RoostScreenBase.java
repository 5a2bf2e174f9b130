/*
 * Draws the look shared by the roost screens: the whole background from the subclass's texture,
 * then a progress arrow whose width is read from progress() on every frame. Each subclass fixes
 * its texture, its image height and the arrow's x, y and full width in the constructor. The
 * arrow's own picture sits in the same texture, just right of the 176-wide background.
 */
package net.solvitro.chickensplus.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * What both roost screens draw: their background texture and an arrow that fills as progress
 * goes from 0 to 1000.
 */
abstract class RoostScreenBase<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    /**
     * Height in pixels of the arrow strip, the same for both textures.
     */
    private static final int BAR_HEIGHT = 16;
    private final ResourceLocation texture;
    private final int barX, barY, barWidth;

    RoostScreenBase(T menu, Inventory inventory, Component title, ResourceLocation texture, int imageHeight,
            int barX, int barY, int barWidth) {
        super(menu, inventory, title);
        this.texture = texture;
        // Both textures are 176 wide; only the height differs, 133 for ScreenRoost and 170 for
        // CompressedRoostScreen.
        this.f_97726_ = 176;
        this.f_97727_ = imageHeight;
        this.barX = barX;
        this.barY = barY;
        this.barWidth = barWidth;
    }

    /** The progress that the menu has from the roost. */
    protected abstract double progress();

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        m_93228_(poseStack, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        // Progress is capped at 1000, scaled to the arrow's width, then truncated. With barWidth
        // 26, progress 500 gives 13 pixels, and anything from 1000 up gives the full 26.
        int width = (int) (Math.min(progress(), 1000) * barWidth / 1000);
        // The second blit copies the arrow from texture column 176, beside the background. It is
        // drawn after the background so it lies on top.
        m_93228_(poseStack, f_97735_ + barX, f_97736_ + barY, f_97726_, 0, width, BAR_HEIGHT);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        m_7025_(poseStack, mouseX, mouseY);
    }
}
