// Stand-in for Minecraft's EntityRenderDispatcher: one renderer for every entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private final EntityRenderer renderer = new EntityRenderer();

    /** getRenderer */
    public EntityRenderer m_114382_(Entity entity) { return renderer; }
}
