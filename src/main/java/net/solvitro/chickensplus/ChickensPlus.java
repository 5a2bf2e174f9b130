/*
 * Bootstraps the mod and wires its registries and events. The constructor registers the common
 * config spec from GModConfig, hooks a common-setup listener, and attaches the block, item,
 * block-entity and container registers to the mod event bus. It then subscribes this instance to
 * the Forge event bus so onServerStarting can receive events. On the client, ClientModEvents runs
 * at client setup: it initialises screens, then binds a RenderCustomRoost factory to each of the
 * five roost tier block-entity types taken from GModBlocks.
 */
package net.solvitro.chickensplus;

import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.solvitro.chickensplus.client.render.RenderCustomRoost;
import net.solvitro.chickensplus.init.GModBlocks;
import net.solvitro.chickensplus.init.GModContainers;
import net.solvitro.chickensplus.init.GModItems;
import net.solvitro.chickensplus.init.GModScreens;

import org.slf4j.Logger;

@Mod(ChickensPlus.MODID)
public class ChickensPlus {
    public static final String MODID = "chickensplus";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ChickensPlus() {
        // Mod event bus
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, GModConfig.COMMON_SPEC);

        // commonSetup has an empty body, so this listener runs without effect.
        modEventBus.addListener(this::commonSetup);

        // The registers are attached here, in the constructor, so their entries are handed out
        // when the mod bus fires. The ROOST_TIER_n_TILE.get() calls in onClientSetup depend on
        // TILES_ENTITIES having been attached.
        GModBlocks.BLOCKS.register(modEventBus);
        GModItems.ITEMS.register(modEventBus);
        GModBlocks.TILES_ENTITIES.register(modEventBus);
        GModContainers.CONTAINERS.register(modEventBus);

        // Forge event bus
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * value = Dist.CLIENT keeps this subscriber off dedicated servers, so the renderer and screen
     * classes it touches are loaded only on the client.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Screens are initialised first, then one renderer factory is bound per roost tier.
            GModScreens.init();

            // Each factory lambda ignores its context argument and builds a new RenderCustomRoost,
            // so all five tier types share one renderer class.
            BlockEntityRenderers.m_173590_(GModBlocks.ROOST_TIER_1_TILE.get(), ctx -> {
                return new RenderCustomRoost();
            });
            BlockEntityRenderers.m_173590_(GModBlocks.ROOST_TIER_2_TILE.get(), ctx -> {
                return new RenderCustomRoost();
            });
            BlockEntityRenderers.m_173590_(GModBlocks.ROOST_TIER_3_TILE.get(), ctx -> {
                return new RenderCustomRoost();
            });
            BlockEntityRenderers.m_173590_(GModBlocks.ROOST_TIER_4_TILE.get(), ctx -> {
                return new RenderCustomRoost();
            });
            BlockEntityRenderers.m_173590_(GModBlocks.ROOST_TIER_5_TILE.get(), ctx -> {
                return new RenderCustomRoost();
            });
        }
    }
}
