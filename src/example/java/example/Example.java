// The example host: loads the mod through the stand-in loader and plays each job once, printing what happens.
package example;

import net.creeperhost.chickens.Chickens;
import net.creeperhost.chickens.blockentities.BlockEntityRoost;
import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.solvitro.chickensplus.GModConfig;
import net.solvitro.chickensplus.blocks.Tier1RoostBlock;
import net.solvitro.chickensplus.blocks.entity.CompressedRoostBlockEntity;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;
import net.solvitro.chickensplus.client.ChickensPlusCreativeTab;
import net.solvitro.chickensplus.init.GModBlocks;
import net.solvitro.chickensplus.init.GModItems;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * Drives one pass through the mod against a single shared Level, in an order where each step uses
 * state an earlier step left. The tier 1 roost placed at (0, 64, 0) is filled, ticked, opened and
 * finally broken. The compressed roost and the chickens mod's roost are set at x 2 and x 4 beside
 * it.
 */
public class Example {
    public static void main(String[] args) {
        // Must run first: the registry keys, config values and creative tab printed next are only
        // filled in by this load. The game directory "run" is also where the config file named in
        // the message below lives.
        StandInLoader.load(Path.of("run"), Dist.CLIENT);
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.getKeys());
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("block entity types: " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys());
        System.out.println("menu types: " + ForgeRegistries.MENU_TYPES.getKeys());
        GModConfig.Common c = GModConfig.COMMON;
        System.out.println("config (run/config/chickensplus-common.toml): tiers " + c.roostTier1ProgressRate.get() + " " + c.roostTier2ProgressRate.get() + " "
                + c.roostTier3ProgressRate.get() + " " + c.roostTier4ProgressRate.get() + " " + c.roostTier5ProgressRate.get()
                + ", chickens roost multiplier " + c.defaultRoostProgressRateMultiplier.get());
        System.out.println("creative tab: icon " + ChickensPlusCreativeTab.CHICKENS_PLUS_TAB.getIconItem() + ", items " + ChickensPlusCreativeTab.CHICKENS_PLUS_TAB.getItems());

        Level level = new Level();
        ServerPlayer player = new ServerPlayer(level);
        // Yaw 180 is north in the convention LoadModOnce documents, so the roost placed next is
        // expected to report north as its facing.
        player.yRot = 180f;
        BlockPos pos = new BlockPos(0, 64, 0);
        ((BlockItem) GModItems.ROOST_TIER_1.get()).place(new BlockPlaceContext(player, pos));
        // The tier 1 roost's block entity is cast to CustomRoostBlockEntity, as the tests also do.
        // Slot 0 is its chicken slot and slot 1 its first output.
        CustomRoostBlockEntity roost = (CustomRoostBlockEntity) level.m_7702_(pos);
        System.out.println("placed facing north: roost faces " + level.getBlockState(pos).m_61143_(Tier1RoostBlock.FACING) + ", block entity " + roost.getClass().getSimpleName());
        roost.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", 16));
        int ticks = 0;
        // Counts one laying cycle: the loop stops as soon as the m_41619_ check on output slot 1
        // fails, so the count includes the tick that lays.
        while (roost.inventory.getStackInSlot(1).m_41619_()) { level.tick(); ticks++; }
        System.out.println("laid after " + ticks + " ticks: " + slots(roost) + ", sounds " + level.sounds + ", particles " + level.particles.size());

        // Right-clicking opens the roost menu and its ScreenRoost. The 200 ticks after it advance
        // progress for the frame drawn below.
        player.useOn(pos);
        for (int i = 0; i < 200; i++) level.tick();
        // Cleared so the printed list holds only this frame's blits: the background first, then
        // the progress arrow.
        GuiComponent.DRAWN.clear();
        Minecraft.m_91087_().renderFrame();
        System.out.println("screen " + Minecraft.m_91087_().screen.getClass().getSimpleName() + " at progress " + roost.progress + " drew " + GuiComponent.DRAWN);
        // Looked up so the renderer's draw records can be printed by name when they show the
        // chicken type held in the roost.
        EntityType<?> white = Registry.f_122826_.m_7745_(new ResourceLocation("chickens:whitechicken"));
        EntityRenderer.DRAWN.forEach(d -> System.out.println("renderer drew " + (d.type() == white ? "a white chicken" : d.type())
                + " with pose " + Arrays.toString(d.pose())));

        // Set directly with setBlock rather than placed by a player.
        BlockPos compressedPos = new BlockPos(2, 64, 0);
        level.setBlock(compressedPos, GModBlocks.COMPRESSED_ROOST_TIER_1.get().m_49966_());
        CompressedRoostBlockEntity compressed = (CompressedRoostBlockEntity) level.m_7702_(compressedPos);
        // Two kinds of chicken in chicken slots 0 and 1. Each lay puts one item per chicken into
        // the outputs, as the compressed roost test shows with 8 eggs and 4 feathers.
        compressed.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", 8));
        compressed.inventory.setStackInSlot(1, ItemChicken.of("chickens:featherchicken", 8));
        ticks = 0;
        // Slot 6 is the first of the twelve outputs, slots 6 to 17, which the next message lists
        // without the empty ones.
        while (compressed.inventory.getStackInSlot(6).m_41619_()) { level.tick(); ticks++; }
        System.out.println("compressed roost laid after " + ticks + " ticks: outputs "
                + IntStream.range(6, 18).mapToObj(compressed.inventory::getStackInSlot).filter(s -> !s.m_41619_()).toList());

        BlockPos chickensRoostPos = new BlockPos(4, 64, 0);
        // The chickens mod's own roost, whose pace follows defaultRoostProgressRateMultiplier from
        // this mod's config by division. For example, 4 white chickens are worth 5 a tick; at the
        // default 10 that is 0.5 a tick, so 5 after the ten ticks below.
        level.setBlock(chickensRoostPos, Chickens.ROOST.get().m_49966_());
        BlockEntityRoost chickensRoost = (BlockEntityRoost) level.m_7702_(chickensRoostPos);
        chickensRoost.inventory.setStackInSlot(0, ItemChicken.of("chickens:whitechicken", 4));
        for (int i = 0; i < 10; i++) level.tick();
        System.out.println("chickens mod's roost after 10 ticks at multiplier " + c.defaultRoostProgressRateMultiplier.get() + ": progress " + chickensRoost.progress);

        // Breaking the roost drops its contents as item entities at once. The tick after it is
        // what closes the player's open menu, as GuiTest checks.
        level.destroyBlock(pos);
        level.tick();
        System.out.println("broken roost dropped " + level.entities.stream().map(e -> ((ItemEntity) e).getItem()).toList()
                + ", menu open: " + (player.containerMenu != null));
    }

    /**
     * Lists every slot of the roost's inventory in slot order, each as its stack's own text of
     * count and item id.
     */
    private static String slots(CustomRoostBlockEntity roost) {
        return IntStream.range(0, roost.inventory.getSlots()).mapToObj(i -> roost.inventory.getStackInSlot(i).toString()).toList().toString();
    }
}
