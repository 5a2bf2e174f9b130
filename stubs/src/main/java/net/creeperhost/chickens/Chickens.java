// Stand-in for the chickens mod: registers its chicken item, its roost and two chicken types, as that mod does when loaded.
package net.creeperhost.chickens;

import net.creeperhost.chickens.block.BlockRoost;
import net.creeperhost.chickens.blockentities.BlockEntityRoost;
import net.creeperhost.chickens.entity.EntityChickensChicken;
import net.creeperhost.chickens.init.ModItems;
import net.creeperhost.chickens.registry.ChickensRegistry;
import net.creeperhost.chickens.registry.ChickensRegistryItem;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("chickens")
public class Chickens {
    /**
     * Only the roost is registered here, while the chickens mod registers further blocks and block
     * entities.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "chickens");
    public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "chickens");
    public static final RegistryObject<Block> ROOST = BLOCKS.register("roost", BlockRoost::new);
    public static final RegistryObject<BlockEntityType<BlockEntityRoost>> ROOST_TILE =
            TILES.register("roost", () -> BlockEntityType.Builder.m_155273_(BlockEntityRoost::new, ROOST.get()).m_58966_(null));

    public Chickens() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        TILES.register(bus);
        // Only two chicken types are registered here, while the chickens mod registers many more.
        register(new ChickensRegistryItem("chickens:whitechicken", new ItemStack(Items.EGG)));
        register(new ChickensRegistryItem("chickens:featherchicken", new ItemStack(Items.FEATHER)));
    }

    /** Each chicken type is an entity type of the same name. */
    private static void register(ChickensRegistryItem type) {
        ChickensRegistry.register(type);
        Registry.f_122826_.register(new ResourceLocation(type.getRegistryName()), new EntityType<>(EntityChickensChicken::new));
    }
}
