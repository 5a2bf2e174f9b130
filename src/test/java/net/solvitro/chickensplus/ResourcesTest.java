/*
 * Checks that the packaged resources cover everything the mod registers. Each registered block
 * needs a blockstate and a block model that mention chickensplus:block/ with its id, plus a
 * language key. Each registered item needs an item model and a block loot table naming it. The
 * creative tab key and the mods.toml mod id are checked too. Every check is a substring match on a
 * file read from the test classpath, not parsed JSON.
 */
package net.solvitro.chickensplus;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.registries.RegistryObject;
import net.solvitro.chickensplus.init.GModBlocks;
import net.solvitro.chickensplus.init.GModItems;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class ResourcesTest {
    /**
     * A missing resource fails the test with its path instead of throwing later, and the stream is
     * closed either way.
     */
    private static String read(String path) throws IOException {
        try (InputStream in = ResourcesTest.class.getClassLoader().getResourceAsStream(path)) {
            assertNotNull(in, "missing " + path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void everyBlockAndItemHasItsResources() throws IOException {
        String assets = "assets/" + ChickensPlus.MODID + "/";
        String lang = read(assets + "lang/en_us.json");
        assertTrue(lang.contains("\"itemGroup.chickens_plus\""));
        for (RegistryObject<?> block : GModBlocks.BLOCKS.getEntries()) {
            String id = block.getId().m_135815_();
            assertTrue(read(assets + "blockstates/" + id + ".json").contains("chickensplus:block/" + id), id);
            assertTrue(read(assets + "models/block/" + id + ".json").contains("chickensplus:block/" + id), id);
            assertTrue(lang.contains("\"block.chickensplus." + id + "\""), id);
        }
        for (RegistryObject<?> item : GModItems.ITEMS.getEntries()) {
            String id = item.getId().m_135815_();
            // Item models must reference the block path of the same id, so every registered item
            // is expected to be a block item with a block loot table.
            assertTrue(read(assets + "models/item/" + id + ".json").contains("chickensplus:block/" + id), id);
            assertTrue(read("data/chickensplus/loot_tables/blocks/" + id + ".json").contains("\"chickensplus:" + id + "\""), id);
        }
        assertTrue(read("META-INF/mods.toml").contains("modId=\"chickensplus\""));
    }
}
