package net.solvitro.chickensplus.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.solvitro.chickensplus.ChickensPlus;
import net.solvitro.chickensplus.menus.GContainerRoost;

/**
 * Screen of the five standard roosts: the chicken slot, an arrow that fills with progress, and the
 * four outputs above the player's inventory.
 */
public class ScreenRoost extends AbstractContainerScreen<GContainerRoost> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(ChickensPlus.MODID, "textures/gui/roost.png");
    /** The arrow between the chicken slot (x 26) and the first output (x 80). */
    private static final int BAR_X = 48, BAR_Y = 20, BAR_WIDTH = 26, BAR_HEIGHT = 16;

    public ScreenRoost(GContainerRoost menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The hotbar row starts at y 109 in GContainerRoost.
        this.f_97726_ = 176;
        this.f_97727_ = 133;
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        m_93228_(poseStack, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        int width = Math.min(f_97732_.getProgress(), 1000) * BAR_WIDTH / 1000;
        m_93228_(poseStack, f_97735_ + BAR_X, f_97736_ + BAR_Y, f_97726_, 0, width, BAR_HEIGHT);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        m_7025_(poseStack, mouseX, mouseY);
    }
}
