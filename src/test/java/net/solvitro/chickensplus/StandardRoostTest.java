/*
 * Exercises the mod's roost block entities in the test world that LoadModOnce provides. Each test
 * places a roost of some tier at POS as a player, fills its inventory and ticks the level. It then
 * checks lay timing and counts, facing, drops, saving and client sync, item-handler rules and
 * progress resets. Slot 0 holds the chickens and slots 1 to 4 take what they lay.
 */
package net.solvitro.chickensplus;

import static net.solvitro.chickensplus.LoadModOnce.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.creeperhost.chickens.data.ChickenStats;
import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.solvitro.chickensplus.blocks.Tier1RoostBlock;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;
import net.solvitro.chickensplus.blocks.entity.Tier1Roost;
import net.solvitro.chickensplus.blocks.entity.Tier3Roost;
import net.solvitro.chickensplus.init.GModItems;

import org.junit.jupiter.api.Test;

import java.util.List;

class StandardRoostTest {
    private ServerPlayer player;
    private Level level;

    /** A tier's roost placed by a player looking the given way, holding count white chickens. */
    private CustomRoostBlockEntity roost(net.minecraft.world.item.Item item, float yRot, int count) {
        // Rebinds player and level, so every test calls this before touching level, and each call
        // replaces the roost at POS.
        player = LoadModOnce.player(yRot);
        level = player.f_19853_;
        LoadModOnce.place(player, item);
        CustomRoostBlockEntity roost = (CustomRoostBlockEntity) level.m_7702_(POS);
        // A count of 0 leaves slot 0 empty for tests that put chickens in themselves.
        if (count > 0) roost.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", count));
        return roost;
    }

    private static ItemStack eggs(int count) {
        return new ItemStack(Items.EGG, count);
    }

    @Test
    void roostsLayAtTheirTiersConfiguredRate() {
        CustomRoostBlockEntity tier1 = roost(GModItems.ROOST_TIER_1.get(), 0, 16);
        // The expected count follows the tier's configured progress rate rather than a fixed
        // number of ticks.
        assertEquals(LoadModOnce.ticksToLay(18 / GModConfig.COMMON.roostTier1ProgressRate.get()),
                LoadModOnce.ticksUntil(level, () -> !tier1.inventory.getStackInSlot(1).m_41619_()));
        assertTrue(tier1 instanceof Tier1Roost);
        // Sixteen chickens lay sixteen eggs at once, with one sound, sixteen particles and
        // progress back at zero.
        assertEquals(16, tier1.inventory.getStackInSlot(1).m_41613_());
        assertEquals(1, level.sounds.size());
        assertEquals(16, level.particles.size());
        assertEquals(0.0, tier1.progress);

        // A second call swaps in a tier-3 roost at POS, and four chickens give four eggs.
        CustomRoostBlockEntity tier3 = roost(GModItems.ROOST_TIER_3.get(), 0, 4);
        assertTrue(tier3 instanceof Tier3Roost);
        assertEquals(LoadModOnce.ticksToLay(6 / GModConfig.COMMON.roostTier3ProgressRate.get()),
                LoadModOnce.ticksUntil(level, () -> !tier3.inventory.getStackInSlot(1).m_41619_()));
        assertEquals(4, tier3.inventory.getStackInSlot(1).m_41613_());
    }

    @Test
    void placedRoostFacesThePlayer() {
        roost(GModItems.ROOST_TIER_2.get(), 90, 0);
        // A yRot of 90 is a player looking west, so the roost faces east toward them, and 180
        // looks north and gives south. Tier 2 and tier 5 both use Tier1RoostBlock.FACING.
        assertEquals(Direction.EAST, level.getBlockState(POS).m_61143_(Tier1RoostBlock.FACING));
        roost(GModItems.ROOST_TIER_5.get(), 180, 0);
        assertEquals(Direction.SOUTH, level.getBlockState(POS).m_61143_(Tier1RoostBlock.FACING));
    }

    @Test
    void breakingDropsTheContentsAndTheRoost() {
        CustomRoostBlockEntity roost = roost(GModItems.ROOST_TIER_4.get(), 0, 16);
        roost.inventory.setStackInSlot(3, eggs(5));
        level.destroyBlock(POS);
        // The expected list fixes the drop order: slot 0 first, then the egg slot, then the roost
        // item itself.
        List<String> drops = level.entities.stream().map(e -> ((ItemEntity) e).getItem().toString()).toList();
        assertEquals(List.of("16 chickens:chicken{Type=chickens:whitechicken}", "5 minecraft:egg", "1 chickensplus:roost_tier_4"), drops);
        assertEquals(null, level.m_7702_(POS));
    }

    @Test
    void savedRoostLoadsAndTheClientCopyFollows() {
        CustomRoostBlockEntity roost = roost(GModItems.ROOST_TIER_1.get(), 0, 16);
        roost.inventory.setStackInSlot(2, eggs(7));
        for (int i = 0; i < 20; i++) level.tick();
        CustomRoostBlockEntity fresh = new Tier1Roost(POS, roost.m_58900_());
        fresh.m_142466_(roost.saveWithoutMetadata());
        // Progress comes back as a whole number, so the loaded value must equal the truncated
        // original, for example 12.5 loads as 12.
        assertEquals((int) roost.progress, fresh.progress);
        assertEquals(roost.inventory.serializeNBT(), fresh.inventory.serializeNBT());

        // The client-side roost must already show the server's slot changes, with no sync call in
        // the test.
        CustomRoostBlockEntity client = (CustomRoostBlockEntity) level.client.m_7702_(POS);
        assertEquals("16 chickens:chicken{Type=chickens:whitechicken}", client.inventory.getStackInSlot(0).toString());
        assertEquals("7 minecraft:egg", client.inventory.getStackInSlot(2).toString());
    }

    @Test
    void itemHandlerTakesChickensAndGivesOutputs() {
        CustomRoostBlockEntity roost = roost(GModItems.ROOST_TIER_1.get(), 0, 0);
        IItemHandler handler = roost.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow();
        assertTrue(handler.insertItem(0, ItemChicken.of("chickens:whitechicken", 3), false).m_41619_());
        // Eggs come back untouched from every output slot and from slot 0, so the handler only
        // takes chickens, and only into slot 0.
        for (int slot = 1; slot < 5; slot++) assertEquals(2, handler.insertItem(slot, eggs(2), false).m_41613_());
        assertEquals(2, handler.insertItem(0, eggs(2), false).m_41613_());
        roost.inventory.setStackInSlot(4, eggs(6));
        // Chickens cannot be pulled out through the handler, so slot 0 still holds 3. Output slot
        // 4 gives up all 6 eggs even though 64 are asked for.
        assertTrue(handler.extractItem(0, 3, false).m_41619_());
        assertEquals(3, roost.inventory.getStackInSlot(0).m_41613_());
        assertEquals(6, handler.extractItem(4, 64, false).m_41613_());
        assertTrue(roost.inventory.getStackInSlot(4).m_41619_());
    }

    @Test
    void fullOutputLosesNothing() {
        CustomRoostBlockEntity roost = roost(GModItems.ROOST_TIER_1.get(), 0, 16);
        // Every output slot starts full at 16 eggs and progress is past a lay, so only room is
        // lacking.
        for (int slot = 1; slot < 5; slot++) roost.inventory.setStackInSlot(slot, eggs(16));
        roost.progress = 1001;
        for (int i = 0; i < 50; i++) level.tick();
        for (int slot = 1; slot < 5; slot++) assertEquals(16, roost.inventory.getStackInSlot(slot).m_41613_());
        assertEquals(16, roost.inventory.getStackInSlot(0).m_41613_());
        assertTrue(level.sounds.isEmpty());
        // canRun's trial insert finds no room, so the roost does not run and keeps no progress.
        assertEquals(0.0, roost.progress);
        // Freeing slot 4 lets the roost resume, and a full lay time is expected because progress
        // restarted from zero.
        roost.inventory.setStackInSlot(4, ItemStack.f_41583_);
        assertEquals(LoadModOnce.ticksToLay(18 / GModConfig.COMMON.roostTier1ProgressRate.get()),
                LoadModOnce.ticksUntil(level, () -> !roost.inventory.getStackInSlot(4).m_41619_()));
    }

    @Test
    void takingTheChickenResetsProgress() {
        CustomRoostBlockEntity roost = roost(GModItems.ROOST_TIER_2.get(), 0, 16);
        for (int i = 0; i < 30; i++) level.tick();
        assertTrue(roost.progress > 0);
        // Emptying slot 0 must drop progress to zero on the next tick.
        roost.inventory.setStackInSlot(0, ItemStack.f_41583_);
        level.tick();
        assertEquals(0.0, roost.progress);
    }

    @Test
    void gainFiveAndTenDoubleAndTripleTheLay() {
        // With four chickens, gains of 4, 5 and 10 expect 4, 8 and 12 eggs. A gain below 5 lays
        // once per chicken, 5 to 9 twice, and 10 or more three times.
        for (int gain : new int[] {4, 5, 10}) {
            CustomRoostBlockEntity roost = roost(GModItems.ROOST_TIER_5.get(), 0, 0);
            ItemStack chickens = ItemChicken.of("chickens:whitechicken", 4);
            new ChickenStats(chickens).setGain(gain);
            roost.inventory.setStackInSlot(0, chickens);
            LoadModOnce.ticksUntil(level, () -> !roost.inventory.getStackInSlot(1).m_41619_());
            assertEquals(4 * (gain >= 10 ? 3 : gain >= 5 ? 2 : 1), roost.inventory.getStackInSlot(1).m_41613_());
        }
    }
}
