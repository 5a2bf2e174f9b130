/*
 * Checks that the chickens mod's own roost runs at the pace set by
 * defaultRoostProgressRateMultiplier in this mod's config. roost() rewrites that one value in the
 * shared config file and reloads it before building a new world. restoreConfig puts the text back
 * after every test, so the others keep the default 10.
 */
package net.solvitro.chickensplus;

import static net.solvitro.chickensplus.LoadModOnce.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.creeperhost.chickens.Chickens;
import net.creeperhost.chickens.blockentities.BlockEntityRoost;
import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;

class MixinTest {
    private Level level;
    /**
     * Holds the file text from before roost() edits it; restoreConfig writes it back.
     */
    private String defaults;

    /** The chickens mod's roost with 4 white chickens (worth 5 a tick before the multiplier), at the multiplier given. */
    private BlockEntityRoost roost(double multiplier) throws Exception {
        defaults = Files.readString(LoadModOnce.CONFIG);
        Files.writeString(LoadModOnce.CONFIG, defaults.replace("defaultRoostProgressRateMultiplier = 10.0",
                "defaultRoostProgressRateMultiplier = " + multiplier));
        GModConfig.COMMON_SPEC.load(LoadModOnce.CONFIG);
        level = LoadModOnce.player(0).f_19853_;
        level.setBlock(POS, Chickens.ROOST.get().m_49966_());
        BlockEntityRoost roost = (BlockEntityRoost) level.m_7702_(POS);
        roost.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", 4));
        return roost;
    }

    @AfterEach
    void restoreConfig() throws Exception {
        Files.writeString(LoadModOnce.CONFIG, defaults);
        GModConfig.COMMON_SPEC.load(LoadModOnce.CONFIG);
    }

    @Test
    void chickensRoostRunsAtTheConfiguredMultiplier() throws Exception {
        BlockEntityRoost roost = roost(2);
        for (int i = 0; i < 10; i++) level.tick();
        // 5 divided by the multiplier 2 is 2.5 a tick, so progress is 25 after ten ticks.
        assertEquals(25, roost.progress);
        // ticksToLay(2.5) gives 402: 401 additions while progress is at most 1000, plus the laying
        // tick. Ten ticks have already run, so 392 remain, after which 4 chickens lay 4 eggs.
        assertEquals(LoadModOnce.ticksToLay(2.5) - 10, LoadModOnce.ticksUntil(level, () -> !roost.inventory.getStackInSlot(1).m_41619_()));
        assertEquals("4 minecraft:egg", roost.inventory.getStackInSlot(1).toString());
        assertEquals(0, roost.progress);
    }

    @Test
    void anotherMultiplierGivesAnotherPaceAndNoChickenNoProgress() throws Exception {
        BlockEntityRoost roost = roost(0.5);
        for (int i = 0; i < 10; i++) level.tick();
        // At 0.5 the same chickens give 10 a tick, so 100 after ten ticks: a smaller multiplier
        // means faster progress.
        assertEquals(100, roost.progress);
        // Taking the chickens out resets progress to zero on the next tick.
        roost.inventory.setStackInSlot(0, ItemStack.f_41583_);
        level.tick();
        assertEquals(0, roost.progress);
    }
}
