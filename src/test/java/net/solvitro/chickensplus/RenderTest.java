/*
 * Checks the tier 1 roost's renderer through EntityRenderer.DRAWN, which records each entity draw
 * with its type and pose. A held chicken is drawn once per frame and turned by the roost's facing.
 * Nothing is drawn for an empty roost, an unknown chicken type, or when there is no client level.
 * Each call to roost() builds a new world and player and clears DRAWN first.
 */
package net.solvitro.chickensplus;

import static net.solvitro.chickensplus.LoadModOnce.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;
import net.solvitro.chickensplus.client.render.RenderCustomRoost;
import net.solvitro.chickensplus.init.GModItems;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

class RenderTest {
    /** A tier 1 roost placed by a player looking the given way, holding chickens of the given type (none for null). */
    private static CustomRoostBlockEntity roost(float yRot, String type) {
        ServerPlayer player = LoadModOnce.player(yRot);
        LoadModOnce.place(player, GModItems.ROOST_TIER_1.get());
        CustomRoostBlockEntity roost = (CustomRoostBlockEntity) player.f_19853_.m_7702_(POS);
        if (type != null) roost.inventory.setStackInSlot(0, ItemChicken.of(type, 3));
        EntityRenderer.DRAWN.clear();
        return roost;
    }

    @Test
    void chickenIsDrawnTurnedByTheRoostsFacing() {
        // Placed by a player looking east (yaw 270); the draw it gives is kept to compare with a
        // south-facing roost.
        roost(270, "chickens:whitechicken");
        Minecraft.m_91087_().renderFrame();
        assertEquals(1, EntityRenderer.DRAWN.size());
        EntityRenderer.Drawn east = EntityRenderer.DRAWN.get(0);
        assertEquals(Registry.f_122826_.m_7745_(new ResourceLocation("chickens:whitechicken")), east.type());
        // A second frame adds a second draw, so the chicken is drawn again on every frame.
        Minecraft.m_91087_().renderFrame();
        assertEquals(2, EntityRenderer.DRAWN.size());

        roost(0, "chickens:whitechicken");
        Minecraft.m_91087_().renderFrame();
        assertEquals(1, EntityRenderer.DRAWN.size());
        // A player looking south (yaw 0) gives a chicken pose that differs from the east-facing
        // one.
        assertFalse(Arrays.equals(east.pose(), EntityRenderer.DRAWN.get(0).pose()));
        assertTrue(east.pose()[3] != 0 || east.pose()[11] != 0, "drawn inside its block, not at the origin");
    }

    @Test
    void nothingIsDrawnForEmptyOrUnknownOrWithoutClientLevel() {
        roost(0, null);
        Minecraft.m_91087_().renderFrame();
        // An id that names no chicken must draw nothing, just like an empty chicken slot.
        roost(0, "chickens:nosuchchicken");
        Minecraft.m_91087_().renderFrame();
        assertTrue(EntityRenderer.DRAWN.isEmpty());

        CustomRoostBlockEntity roost = roost(0, "chickens:whitechicken");
        Level client = Minecraft.m_91087_().f_91073_;
        // With no client level, neither a direct render call nor a full frame may draw anything.
        // The level is put back in finally so later tests still have one.
        Minecraft.m_91087_().f_91073_ = null;
        try {
            new RenderCustomRoost().m_6922_(roost, 0, new PoseStack(), null, 0, 0);
            Minecraft.m_91087_().renderFrame();
        } finally {
            Minecraft.m_91087_().f_91073_ = client;
        }
        assertTrue(EntityRenderer.DRAWN.isEmpty());
    }
}
