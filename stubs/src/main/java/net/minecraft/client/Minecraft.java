// Stand-in for the game client: its level, player, screen and one frame of block entity rendering; nothing reaches a real screen.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** level: the client's copy of the world, null outside a world. */
    public Level f_91073_;
    public Player player;
    public Screen screen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    /** renderBuffers */
    public RenderBuffers m_91269_() { return renderBuffers; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /** One frame: each block entity with a renderer is drawn at its position then the screen on top. */
    public void renderFrame() {
        if (f_91073_ != null)
            for (BlockEntity blockEntity : f_91073_.blockEntities()) {
                PoseStack poseStack = new PoseStack();
                poseStack.m_85837_(blockEntity.m_58899_().m_123341_(), blockEntity.m_58899_().m_123342_(), blockEntity.m_58899_().m_123343_());
                BlockEntityRenderers.render(blockEntity, poseStack, renderBuffers.m_110104_());
            }
        if (screen != null) screen.m_6305_(new PoseStack(), 0, 0, 0f);
    }
}
