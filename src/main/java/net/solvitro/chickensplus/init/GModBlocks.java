/*
 * Registers the mod's roost blocks and their block entity types through two Forge deferred
 * registers under the chickensplus namespace. There are ten blocks, five plain tiers and five
 * compressed tiers. Each block gets a block entity type built from the matching block, so blocks
 * must be registered before the block entity suppliers run. The RegistryObject fields are handles
 * whose get() only yields a value once registration has happened. The registers still have to be
 * attached to the mod event bus for any of it to take place.
 */
package net.solvitro.chickensplus.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solvitro.chickensplus.blocks.Tier1CompressedRoostBlock;
import net.solvitro.chickensplus.blocks.Tier1RoostBlock;
import net.solvitro.chickensplus.blocks.Tier2CompressedRoostBlock;
import net.solvitro.chickensplus.blocks.Tier2RoostBlock;
import net.solvitro.chickensplus.blocks.Tier3CompressedRoostBlock;
import net.solvitro.chickensplus.blocks.Tier3RoostBlock;
import net.solvitro.chickensplus.blocks.Tier4CompressedRoostBlock;
import net.solvitro.chickensplus.blocks.Tier4RoostBlock;
import net.solvitro.chickensplus.blocks.Tier5CompressedRoostBlock;
import net.solvitro.chickensplus.blocks.Tier5RoostBlock;
import net.solvitro.chickensplus.blocks.entity.Tier1CompressedRoost;
import net.solvitro.chickensplus.blocks.entity.Tier1Roost;
import net.solvitro.chickensplus.blocks.entity.Tier2CompressedRoost;
import net.solvitro.chickensplus.blocks.entity.Tier2Roost;
import net.solvitro.chickensplus.blocks.entity.Tier3CompressedRoost;
import net.solvitro.chickensplus.blocks.entity.Tier3Roost;
import net.solvitro.chickensplus.blocks.entity.Tier4CompressedRoost;
import net.solvitro.chickensplus.blocks.entity.Tier4Roost;
import net.solvitro.chickensplus.blocks.entity.Tier5CompressedRoost;
import net.solvitro.chickensplus.blocks.entity.Tier5Roost;

/**
 * Holds only static registry handles and is never instantiated for its own sake.
 */
public class GModBlocks {

    /**
     * Block registry. Each factory is a constructor reference, so a block instance is created only
     * when Forge runs block registration.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "chickensplus");
    /**
     * Block entity type registry. Its ids reuse the block ids, which is allowed because blocks and
     * block entity types live in separate registries. For example, chickensplus:roost_tier_1 names
     * both a block and a block entity type.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILES_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "chickensplus");

    //HABITATS
    public static final RegistryObject<Block> ROOST_TIER_1 = BLOCKS.register("roost_tier_1", Tier1RoostBlock::new);
    /**
     * Each tier has its own block class, and all five tiers follow the same one-line pattern.
     */
    public static final RegistryObject<Block> ROOST_TIER_2 = BLOCKS.register("roost_tier_2", Tier2RoostBlock::new);
    public static final RegistryObject<Block> ROOST_TIER_3 = BLOCKS.register("roost_tier_3", Tier3RoostBlock::new);
    public static final RegistryObject<Block> ROOST_TIER_4 = BLOCKS.register("roost_tier_4", Tier4RoostBlock::new);
    public static final RegistryObject<Block> ROOST_TIER_5 = BLOCKS.register("roost_tier_5", Tier5RoostBlock::new);
    //COMPRESSED
    public static final RegistryObject<Block> COMPRESSED_ROOST_TIER_1 = BLOCKS.register("compressed_roost_tier_1", Tier1CompressedRoostBlock::new);
    /**
     * Compressed tiers are separate blocks with their own ids, each paired below with its own
     * block entity type.
     */
    public static final RegistryObject<Block> COMPRESSED_ROOST_TIER_2 = BLOCKS.register("compressed_roost_tier_2", Tier2CompressedRoostBlock::new);
    public static final RegistryObject<Block> COMPRESSED_ROOST_TIER_3 = BLOCKS.register("compressed_roost_tier_3", Tier3CompressedRoostBlock::new);
    public static final RegistryObject<Block> COMPRESSED_ROOST_TIER_4 = BLOCKS.register("compressed_roost_tier_4", Tier4CompressedRoostBlock::new);
    public static final RegistryObject<Block> COMPRESSED_ROOST_TIER_5 = BLOCKS.register("compressed_roost_tier_5", Tier5CompressedRoostBlock::new);

    //HABITAT TILE ENTITIES
    public static final RegistryObject<BlockEntityType<Tier1Roost>> ROOST_TIER_1_TILE = TILES_ENTITIES.register("roost_tier_1", () -> BlockEntityType.Builder.m_155273_(Tier1Roost::new, ROOST_TIER_1.get()).m_58966_(null));
    /**
     * Each supplier calls the block handle's get(), which only works once that block is
     * registered. Forge registers blocks before block entity types, so this holds. The builder
     * lists that single block as the only valid one for the type, and the null passed when
     * building means no data-fixer type is attached.
     */
    public static final RegistryObject<BlockEntityType<Tier2Roost>> ROOST_TIER_2_TILE = TILES_ENTITIES.register("roost_tier_2", () -> BlockEntityType.Builder.m_155273_(Tier2Roost::new, ROOST_TIER_2.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<Tier3Roost>> ROOST_TIER_3_TILE = TILES_ENTITIES.register("roost_tier_3", () -> BlockEntityType.Builder.m_155273_(Tier3Roost::new, ROOST_TIER_3.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<Tier4Roost>> ROOST_TIER_4_TILE = TILES_ENTITIES.register("roost_tier_4", () -> BlockEntityType.Builder.m_155273_(Tier4Roost::new, ROOST_TIER_4.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<Tier5Roost>> ROOST_TIER_5_TILE = TILES_ENTITIES.register("roost_tier_5", () -> BlockEntityType.Builder.m_155273_(Tier5Roost::new, ROOST_TIER_5.get()).m_58966_(null));

    //COMPRESSED TILE ENTITIES
    public static final RegistryObject<BlockEntityType<Tier1CompressedRoost>> COMPRESSED_ROOST_TIER_1_TILE = TILES_ENTITIES.register("compressed_roost_tier_1", () -> BlockEntityType.Builder.m_155273_(Tier1CompressedRoost::new, COMPRESSED_ROOST_TIER_1.get()).m_58966_(null));
    /**
     * Compressed block entity types mirror the plain ones: each binds its own block entity
     * constructor to exactly one compressed block. For example, the type for
     * compressed_roost_tier_3 accepts only that block.
     */
    public static final RegistryObject<BlockEntityType<Tier2CompressedRoost>> COMPRESSED_ROOST_TIER_2_TILE = TILES_ENTITIES.register("compressed_roost_tier_2", () -> BlockEntityType.Builder.m_155273_(Tier2CompressedRoost::new, COMPRESSED_ROOST_TIER_2.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<Tier3CompressedRoost>> COMPRESSED_ROOST_TIER_3_TILE = TILES_ENTITIES.register("compressed_roost_tier_3", () -> BlockEntityType.Builder.m_155273_(Tier3CompressedRoost::new, COMPRESSED_ROOST_TIER_3.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<Tier4CompressedRoost>> COMPRESSED_ROOST_TIER_4_TILE = TILES_ENTITIES.register("compressed_roost_tier_4", () -> BlockEntityType.Builder.m_155273_(Tier4CompressedRoost::new, COMPRESSED_ROOST_TIER_4.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<Tier5CompressedRoost>> COMPRESSED_ROOST_TIER_5_TILE = TILES_ENTITIES.register("compressed_roost_tier_5", () -> BlockEntityType.Builder.m_155273_(Tier5CompressedRoost::new, COMPRESSED_ROOST_TIER_5.get()).m_58966_(null));
}
