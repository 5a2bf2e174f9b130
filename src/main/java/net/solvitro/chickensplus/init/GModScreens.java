/*
 * Binds each roost menu type to the client screen that displays it, so opening a menu shows the
 * matching screen.
 */
package net.solvitro.chickensplus.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.solvitro.chickensplus.client.screens.CompressedRoostScreen;
import net.solvitro.chickensplus.client.screens.ScreenRoost;
import net.solvitro.chickensplus.menus.CompressedRoostMenu;
import net.solvitro.chickensplus.menus.GContainerRoost;

public class GModScreens {

    public static void init() {
        // get() needs the menu types already registered, so init must be called after registration
        // and from client-side code, since MenuScreens is client-only.
        MenuScreens.m_96206_(GModContainers.ROOST_TIER_1to5_SCREEN.get(), (GContainerRoost menu, Inventory inventory, Component title) -> new ScreenRoost(menu, inventory, title));

        //COMPRESSED
        MenuScreens.m_96206_(GModContainers.COMPRESSED_ROOST_TIER_1to5_SCREEN.get(), (CompressedRoostMenu menu, Inventory inventory, Component title) -> new CompressedRoostScreen(menu, inventory, title));
    }
}
