/*
 * Tests the compressed roost's laying cycle: the pace each tier's configured rate gives, and that
 * progress stays at zero while every output is full or no chicken is in. It also checks that a lay
 * waits until all of its output fits, and that breaking the block drops every slot. Each test
 * builds its own world through roost(), which stores that world in level so the test can tick it.
 */
package net.solvitro.chickensplus;

import static net.solvitro.chickensplus.LoadModOnce.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.solvitro.chickensplus.blocks.entity.CompressedRoostBlockEntity;
import net.solvitro.chickensplus.init.GModBlocks;

import org.junit.jupiter.api.Test;

import java.util.stream.IntStream;

class CompressedRoostTest {
    private Level level;

    /** A compressed roost set in a new world, as a /setblock would, with 8 white and 4 feather chickens. */
    private CompressedRoostBlockEntity roost(net.minecraft.world.level.block.Block block) {
        level = LoadModOnce.player(0).f_19853_;
        level.setBlock(POS, block.m_49966_());
        CompressedRoostBlockEntity roost = (CompressedRoostBlockEntity) level.m_7702_(POS);
        roost.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", 8));
        roost.inventory.setStackInSlot(1, ItemChicken.of("chickens:featherchicken", 4));
        return roost;
    }

    @Test
    void layBothOutputsAtTheTiersRate() {
        CompressedRoostBlockEntity roost = roost(GModBlocks.COMPRESSED_ROOST_TIER_2.get());
        // Slots 0 and 1 are worth 10 and 6; the three empty chicken slots are worth 2 each.
        double perTick = 22 / GModConfig.COMMON.roostTier2ProgressRate.get();
        int ticks = (int) Math.ceil(1000 / perTick);
        // Stops one tick short so the first output is still unfilled; the next tick must be the
        // one that lays.
        for (int i = 0; i < ticks - 1; i++) level.tick();
        assertTrue(roost.inventory.getStackInSlot(6).m_41619_());
        level.tick();
        // One item per chicken: 8 white chickens give 8 eggs and 4 feather chickens give 4
        // feathers, in consecutive outputs. Progress then restarts from zero.
        assertEquals("8 minecraft:egg", roost.inventory.getStackInSlot(6).toString());
        assertEquals("4 minecraft:feather", roost.inventory.getStackInSlot(7).toString());
        assertEquals(0.0, roost.progress);
    }

    @Test
    void fullOutputsOrNoInputKeepNoProgress() {
        CompressedRoostBlockEntity roost = roost(GModBlocks.COMPRESSED_ROOST_TIER_1.get());
        // With all twelve outputs full, no progress may build up even though chickens are present.
        for (int slot = 6; slot < 18; slot++) roost.inventory.setStackInSlot(slot, new ItemStack(Items.FEATHER, 64));
        for (int i = 0; i < 5; i++) level.tick();
        assertEquals(0.0, roost.progress);

        // One free output is enough for progress to start again, and emptying both chicken slots
        // resets it on the next tick.
        roost.inventory.setStackInSlot(17, ItemStack.f_41583_);
        for (int i = 0; i < 5; i++) level.tick();
        assertTrue(roost.progress > 0);
        roost.inventory.setStackInSlot(0, ItemStack.f_41583_);
        roost.inventory.setStackInSlot(1, ItemStack.f_41583_);
        level.tick();
        assertEquals(0.0, roost.progress);
    }

    @Test
    void outputIsSplitIntoFullStacksOrWaitsForRoom() {
        CompressedRoostBlockEntity roost = roost(GModBlocks.COMPRESSED_ROOST_TIER_3.get());
        // 64 white chickens mean 64 eggs per lay. Eggs stack to 16, and every output already holds
        // a full stack of 16 eggs, so nothing can be added.
        roost.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", 64));
        for (int slot = 6; slot < 18; slot++) roost.inventory.setStackInSlot(slot, new ItemStack(Items.EGG, 16));
        level.tick();
        assertEquals(0.0, roost.progress);

        // Now only slot 17 is free: room for 16 eggs, but not the four stacks this lay needs.
        // Progress therefore reaches 1000 and stays there without any part of the output being
        // laid.
        for (int slot = 6; slot < 17; slot++) roost.inventory.setStackInSlot(slot, new ItemStack(Items.FEATHER, 64));
        roost.inventory.setStackInSlot(17, ItemStack.f_41583_);
        LoadModOnce.ticksUntil(level, () -> roost.progress >= 1000);
        level.tick();
        assertTrue(roost.inventory.getStackInSlot(17).m_41619_());
        assertTrue(roost.progress >= 1000);

        // Freeing five outputs gives exactly enough room: the 64 eggs split into four stacks of
        // 16, then the 4 feathers follow, and the lay resets progress.
        for (int slot = 6; slot < 11; slot++) roost.inventory.setStackInSlot(slot, ItemStack.f_41583_);
        level.tick();
        assertEquals(0.0, roost.progress);
        assertEquals("[16 minecraft:egg, 16 minecraft:egg, 16 minecraft:egg, 16 minecraft:egg, 4 minecraft:feather]",
                IntStream.range(6, 11).mapToObj(slot -> roost.inventory.getStackInSlot(slot).toString()).toList().toString());
    }

    @Test
    void breakingDropsAllEighteenSlots() {
        CompressedRoostBlockEntity roost = roost(GModBlocks.COMPRESSED_ROOST_TIER_5.get());
        // Slots 2 to 17 get feather stacks sized by their index. The drops must therefore be 18
        // entities holding 12 + 152 = 164 items in all.
        for (int slot = 2; slot < 18; slot++) roost.inventory.setStackInSlot(slot, new ItemStack(Items.FEATHER, slot));
        level.destroyBlock(POS);
        assertEquals(18, level.entities.size());
        assertEquals(12 + IntStream.range(2, 18).sum(), level.entities.stream().mapToInt(e -> ((ItemEntity) e).getItem().m_41613_()).sum());
    }
}
