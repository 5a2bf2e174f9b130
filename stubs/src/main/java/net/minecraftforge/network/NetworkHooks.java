// Stand-in for Forge's NetworkHooks: opens a menu on the server and its copy and screen on the client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Forge takes the id from the player's own window counter; this stub shares one static
        // count across all players.
        int id = ++nextId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.inventory, player);
        if (menu == null) return;
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf().writeBlockPos(pos);
        AbstractContainerMenu clientMenu = menu.getType().create(id, player.client.inventory, data);
        player.client.containerMenu = clientMenu;
        menu.broadcastChanges(clientMenu);
        Minecraft.m_91087_().setScreen(MenuScreens.create(menu.getType(), clientMenu, player.client.inventory, provider.m_5446_()));
    }
}
