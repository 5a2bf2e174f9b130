/*
 * Registers block items for the five plain roost tiers, each placed in the mod's creative tab,
 * through a deferred item register.
 */
package net.solvitro.chickensplus.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solvitro.chickensplus.client.ChickensPlusCreativeTab;

public class GModItems {

    /**
     * Item registry under the same namespace as the blocks, so each item id matches its block id,
     * e.g. chickensplus:roost_tier_1.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "chickensplus");

    //---------------------------------------   HABITATS   --------------------------------------------------   HABITATS

    public static final RegistryObject<Item> ROOST_TIER_1 = ITEMS.register("roost_tier_1", () -> new BlockItem(GModBlocks.ROOST_TIER_1.get(), new Item.Properties().m_41491_(ChickensPlusCreativeTab.CHICKENS_PLUS_TAB)));
    /**
     * The supplier reads the block handle only when items are registered, which Forge does after
     * blocks. Touching the tab field there is fine because the tab's icon looks up ROOST_TIER_5
     * lazily rather than at class load.
     */
    public static final RegistryObject<Item> ROOST_TIER_2 = ITEMS.register("roost_tier_2", () -> new BlockItem(GModBlocks.ROOST_TIER_2.get(), new Item.Properties().m_41491_(ChickensPlusCreativeTab.CHICKENS_PLUS_TAB)));
    public static final RegistryObject<Item> ROOST_TIER_3 = ITEMS.register("roost_tier_3", () -> new BlockItem(GModBlocks.ROOST_TIER_3.get(), new Item.Properties().m_41491_(ChickensPlusCreativeTab.CHICKENS_PLUS_TAB)));
    public static final RegistryObject<Item> ROOST_TIER_4 = ITEMS.register("roost_tier_4", () -> new BlockItem(GModBlocks.ROOST_TIER_4.get(), new Item.Properties().m_41491_(ChickensPlusCreativeTab.CHICKENS_PLUS_TAB)));
    public static final RegistryObject<Item> ROOST_TIER_5 = ITEMS.register("roost_tier_5", () -> new BlockItem(GModBlocks.ROOST_TIER_5.get(), new Item.Properties().m_41491_(ChickensPlusCreativeTab.CHICKENS_PLUS_TAB)));



}
