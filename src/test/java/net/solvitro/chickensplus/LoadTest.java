/*
 * Checks what the single load done by LoadModOnce leaves behind: how many entries the mod added to
 * each registry, that renderers and screens are bound, and the config file written with its
 * defaults and comments. It also covers range checking on reload and the creative tab. The config
 * tests share one file and one COMMON instance with the rest of the run, so any change is rolled
 * back before the test ends.
 */
package net.solvitro.chickensplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.solvitro.chickensplus.client.ChickensPlusCreativeTab;
import net.solvitro.chickensplus.client.screens.CompressedRoostScreen;
import net.solvitro.chickensplus.client.screens.ScreenRoost;
import net.solvitro.chickensplus.init.GModBlocks;
import net.solvitro.chickensplus.init.GModContainers;
import net.solvitro.chickensplus.init.GModItems;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.util.List;

class LoadTest {
    /**
     * Counts only keys whose m_135827_ equals the mod's id, so entries from the chickens mod or
     * the game are left out.
     */
    private static long count(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(ChickensPlus.MODID)).count();
    }

    @Test
    void loaderFillsTheRegistersAndRunsClientSetup() {
        // Ten blocks, five roosts and five compressed roosts, each with its own block entity type.
        // There are only five items, and one menu type per screen.
        assertEquals(10, count(ForgeRegistries.BLOCKS));
        assertEquals(5, count(ForgeRegistries.ITEMS));
        assertEquals(10, count(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(2, count(ForgeRegistries.MENU_TYPES));
        assertTrue(GModBlocks.COMPRESSED_ROOST_TIER_5_TILE.isPresent());
        // Renderers are checked only for the five standard roost block entity types.
        assertTrue(List.of(GModBlocks.ROOST_TIER_1_TILE, GModBlocks.ROOST_TIER_2_TILE, GModBlocks.ROOST_TIER_3_TILE,
                GModBlocks.ROOST_TIER_4_TILE, GModBlocks.ROOST_TIER_5_TILE).stream().allMatch(t -> BlockEntityRenderers.has(t.get())));
        // Only the screen class is checked, so null menu, inventory and title are enough here.
        assertTrue(MenuScreens.create(GModContainers.ROOST_TIER_1to5_SCREEN.get(), null, null, null) instanceof ScreenRoost);
        assertTrue(MenuScreens.create(GModContainers.COMPRESSED_ROOST_TIER_1to5_SCREEN.get(), null, null, null) instanceof CompressedRoostScreen);
    }

    @Test
    void configIsWrittenWithDefaultsAndComments() throws Exception {
        // The game directory is wiped before loading, so this file is the one the load itself
        // wrote.
        String file = Files.readString(LoadModOnce.CONFIG);
        assertTrue(file.contains("#Progress rate multiplier for Roost Tier 1"), file);
        assertTrue(file.contains("[\"Roost Settings\"]"), file);
        assertTrue(file.contains("roostTier5ProgressRate = 0.025"), file);
        assertEquals(7.0, GModConfig.COMMON.roostTier1ProgressRate.get());
        assertEquals(10.0, GModConfig.COMMON.defaultRoostProgressRateMultiplier.get());
    }

    @Test
    void configReadsTheFileAndFallsBackOutOfRange() throws Exception {
        String defaults = Files.readString(LoadModOnce.CONFIG);
        try {
            // 1.5 is in range and is read as written. -4.0 is out of range, so tier 3 falls back
            // to its default 0.75 and the file is rewritten with that value.
            Files.writeString(LoadModOnce.CONFIG, defaults.replace("roostTier2ProgressRate = 3.0", "roostTier2ProgressRate = 1.5")
                    .replace("roostTier3ProgressRate = 0.75", "roostTier3ProgressRate = -4.0"));
            GModConfig.COMMON_SPEC.load(LoadModOnce.CONFIG);
            assertEquals(1.5, GModConfig.COMMON.roostTier2ProgressRate.get());
            assertEquals(0.75, GModConfig.COMMON.roostTier3ProgressRate.get());
            assertTrue(Files.readString(LoadModOnce.CONFIG).contains("roostTier3ProgressRate = 0.75"));
        } finally {
            Files.writeString(LoadModOnce.CONFIG, defaults);
            GModConfig.COMMON_SPEC.load(LoadModOnce.CONFIG);
        }
    }

    @Test
    void creativeTabShowsTierFiveAndListsTheRoosts() {
        ItemStack icon = ChickensPlusCreativeTab.CHICKENS_PLUS_TAB.getIconItem();
        // The tab's icon is the tier 5 roost, and its items are the five roosts in tier order.
        assertEquals(GModItems.ROOST_TIER_5.get(), icon.m_41720_());
        assertEquals(List.of(GModItems.ROOST_TIER_1.get(), GModItems.ROOST_TIER_2.get(), GModItems.ROOST_TIER_3.get(),
                GModItems.ROOST_TIER_4.get(), GModItems.ROOST_TIER_5.get()),
                ChickensPlusCreativeTab.CHICKENS_PLUS_TAB.getItems().stream().map(ItemStack::m_41720_).toList());
    }
}
