/*
 * Builds the menu for a single roost: one input slot, a row of four output slots, then the
 * player's inventory, plus one synced progress value. As in the compressed menu, the client
 * constructor finds the block entity from a position read from the extra data and starts with a
 * one-entry data holder. The menu stays valid only while a block entity exists at the roost's
 * position.
 */
package net.solvitro.chickensplus.menus;

import net.creeperhost.chickens.containers.ContainerBase;
import net.creeperhost.chickens.containers.slots.SlotChicken;
import net.creeperhost.chickens.containers.slots.SlotOutput;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.solvitro.chickensplus.blocks.entity.CustomRoostBlockEntity;
import net.solvitro.chickensplus.init.GModContainers;

public class GContainerRoost extends ContainerBase
{

    CustomRoostBlockEntity roost;
    ContainerData containerData;

    public GContainerRoost(int id, Inventory playerInv, FriendlyByteBuf extraData)
    {
        this(id, playerInv, (CustomRoostBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(extraData.m_130135_()), new SimpleContainerData(1));
    }

    public GContainerRoost(int id, Inventory playerInv, CustomRoostBlockEntity blockEntityRoost, ContainerData containerData)
    {
        super(GModContainers.ROOST_TIER_1to5_SCREEN.get(), id);
        this.containerData = containerData;
        roost = blockEntityRoost;

        // The only input slot, inventory index 0, becomes menu slot 0.
        m_38897_(new SlotChicken(blockEntityRoost.inventory, 0, 26, 20));

        for (int x = 0; x < 4; x++)
        {
            // Output slots take inventory indexes 1 to 4 in a single row at y 20, with x running
            // from 80 to 134.
            m_38897_(new SlotOutput(blockEntityRoost.inventory, 1 + x, 80 + x * 18, 20));
        }

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // Main inventory indexes 9 to 35 start at screen y 51, which is 37 pixels higher
                // than in the compressed layout because there is only one output row.
                m_38897_(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 18 + i * 18 + 33));
            }
        }

        for (int i = 0; i < 9; ++i)
        {
            // The hotbar, indexes 0 to 8, sits at screen y 109.
            m_38897_(new Slot(playerInv, i, 8 + i * 18, 18 * 6 + 1));
        }

        m_38884_(containerData);
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // Stays true while any block entity remains at the roost's position.
        return player.f_19853_.m_7702_(roost.m_58899_()) != null;
    }

    public int getProgress(){
        // Returns entry 0 as an int, whereas the compressed menu returns a double.
        return containerData.m_6413_(0);
    }
}
