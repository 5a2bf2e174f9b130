/*
 * Tests the roost screens and menus as a player meets them: right-clicking a roost opens the
 * screen that matches its block, and the arrow drawn follows the roost's progress. It also checks
 * that menu slots accept only what their rules allow, and that breaking the block closes both menu
 * and screen. Frames are observed through GuiComponent.DRAWN, which collects the blits a frame
 * makes.
 */
package net.solvitro.chickensplus;

import static net.solvitro.chickensplus.LoadModOnce.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.solvitro.chickensplus.blocks.entity.CompressedRoostBlockEntity;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;
import net.solvitro.chickensplus.client.screens.CompressedRoostScreen;
import net.solvitro.chickensplus.client.screens.ScreenRoost;
import net.solvitro.chickensplus.init.GModBlocks;
import net.solvitro.chickensplus.init.GModItems;
import net.solvitro.chickensplus.menus.CompressedRoostMenu;
import net.solvitro.chickensplus.menus.GContainerRoost;

import org.junit.jupiter.api.Test;

class GuiTest {
    /** Draws a frame and gives the width of the progress bar, the second blit of the roost's texture. */
    private static int progressBarWidth(String texture) {
        // Cleared so blits from earlier frames, in this test or others, are not counted.
        GuiComponent.DRAWN.clear();
        Minecraft.m_91087_().renderFrame();
        assertEquals(2, GuiComponent.DRAWN.size());
        assertEquals(new ResourceLocation(ChickensPlus.MODID, texture), GuiComponent.DRAWN.get(1).texture());
        return GuiComponent.DRAWN.get(1).width();
    }

    @Test
    void rightClickOpensTheRoostScreenThatFollowsProgress() {
        ServerPlayer player = LoadModOnce.player(0);
        LoadModOnce.place(player, GModItems.ROOST_TIER_1.get());
        CustomRoostBlockEntity roost = (CustomRoostBlockEntity) player.f_19853_.m_7702_(POS);
        roost.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", 16));
        player.useOn(POS);
        assertInstanceOf(ScreenRoost.class, Minecraft.m_91087_().screen);
        // The client side gets the matching menu type as well as the screen.
        assertInstanceOf(GContainerRoost.class, player.client.containerMenu);
        // 150 ticks of 16 white chickens in a tier 1 roost leave nonzero progress. 26 is
        // ScreenRoost's full arrow width.
        for (int i = 0; i < 150; i++) player.f_19853_.tick();
        assertEquals((int) roost.progress * 26 / 1000, progressBarWidth("textures/gui/roost.png"));
        assertTrue((int) roost.progress * 26 / 1000 > 0);
    }

    @Test
    void rightClickOpensTheCompressedScreenThatFollowsProgress() {
        ServerPlayer player = LoadModOnce.player(0);
        player.f_19853_.setBlock(POS, GModBlocks.COMPRESSED_ROOST_TIER_3.get().m_49966_());
        CompressedRoostBlockEntity roost = (CompressedRoostBlockEntity) player.f_19853_.m_7702_(POS);
        // Slot 2 is one of the five chicken slots, 0 to 4, so progress builds with only that slot
        // filled. 34 is CompressedRoostScreen's full arrow width.
        roost.inventory.setStackInSlot(2, ItemChicken.of("chickens:featherchicken", 10));
        player.useOn(POS);
        assertInstanceOf(CompressedRoostScreen.class, Minecraft.m_91087_().screen);
        for (int i = 0; i < 20; i++) player.f_19853_.tick();
        assertEquals((int) roost.progress * 34 / 1000, progressBarWidth("textures/gui/compressed_roost.png"));
        assertTrue((int) roost.progress * 34 / 1000 > 0);
    }

    @Test
    void slotsKeepTheirRulesAndTheMenuClosesWithTheRoost() {
        ServerPlayer player = LoadModOnce.player(0);
        LoadModOnce.place(player, GModItems.ROOST_TIER_2.get());
        CustomRoostBlockEntity roost = (CustomRoostBlockEntity) player.f_19853_.m_7702_(POS);
        player.useOn(POS);
        AbstractContainerMenu menu = player.containerMenu;
        ItemStack feathers = new ItemStack(Items.FEATHER, 3);
        // place hands back what did not fit. The chicken slot refuses feathers whole, and output
        // slot 1 takes nothing either, so the roost's slot stays empty.
        assertEquals(feathers, menu.place(0, feathers));
        assertEquals(3, menu.place(1, new ItemStack(Items.FEATHER, 3)).m_41613_());
        assertTrue(roost.inventory.getStackInSlot(1).m_41619_());

        player.inventory.setItem(4, ItemChicken.of("chickens:whitechicken", 5));
        // Menu indexes run through the roost's 5 slots first, then the 27 main inventory slots,
        // then the hotbar, so hotbar slot 4 is index 36. Shift-moving it puts all 5 chickens into
        // the roost's chicken slot.
        menu.quickMoveStack(player, 5 + 27 + 4);
        assertEquals(5, roost.inventory.getStackInSlot(0).m_41613_());
        assertTrue(player.inventory.getItem(4).m_41619_());

        // m_6875_ holds while the roost stands and stops holding once the block is gone. The tick
        // after that closes both the server menu and the client screen.
        assertTrue(menu.m_6875_(player));
        player.f_19853_.destroyBlock(POS);
        assertFalse(menu.m_6875_(player));
        player.f_19853_.tick();
        assertNull(player.containerMenu);
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void compressedMenuTakesChickensInItsFiveChickenSlotsOnly() {
        ServerPlayer player = LoadModOnce.player(0);
        player.f_19853_.setBlock(POS, GModBlocks.COMPRESSED_ROOST_TIER_1.get().m_49966_());
        player.useOn(POS);
        CompressedRoostMenu menu = (CompressedRoostMenu) player.containerMenu;
        // Slot 4, the last chicken slot, takes both chickens, while slot 5, the first output,
        // hands both back. Chicken slot 3 refuses a non-chicken item.
        assertTrue(menu.place(4, ItemChicken.of("chickens:whitechicken", 2)).m_41619_());
        assertEquals(2, menu.place(5, ItemChicken.of("chickens:whitechicken", 2)).m_41613_());
        assertEquals(1, menu.place(3, new ItemStack(Items.EGG)).m_41613_());
    }
}
