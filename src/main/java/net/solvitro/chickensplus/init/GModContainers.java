/*
 * Registers the two menu types behind the roost screens, one for plain roosts and one for
 * compressed roosts, through a deferred register under the chickensplus namespace.
 */
package net.solvitro.chickensplus.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solvitro.chickensplus.menus.CompressedRoostMenu;
import net.solvitro.chickensplus.menus.GContainerRoost;

public class GModContainers {
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "chickensplus");

    /**
     * IForgeMenuType.create takes a factory that also receives a network buffer, so the client can
     * build its copy of the menu from extra data sent when the menu opens.
     */
    public static final RegistryObject<MenuType<GContainerRoost>> ROOST_TIER_1to5_SCREEN = CONTAINERS.register("roost_tier_1to5_screen",
            () -> IForgeMenuType.create(GContainerRoost::new));

    //COMPRESSED
    public static final RegistryObject<MenuType<CompressedRoostMenu>> COMPRESSED_ROOST_TIER_1to5_SCREEN = CONTAINERS.register("compressed_roost_tier_1to5_screen",
            () -> IForgeMenuType.create(CompressedRoostMenu::new));
}
