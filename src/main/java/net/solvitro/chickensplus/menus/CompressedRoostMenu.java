/*
 * Builds the menu for a roost block entity with five input slots and a twelve-slot output grid,
 * followed by the player's inventory, and exposes one synced progress value. The client
 * constructor reads a block position from the extra data buffer and looks the block entity up in
 * the client's level, starting with a fresh one-entry data holder. The server constructor receives
 * its own block entity and data. The menu stays valid only while some block entity still sits at
 * the roost's position.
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
import net.solvitro.chickensplus.blocks.entity.CompressedRoostBlockEntity;
import net.solvitro.chickensplus.init.GModContainers;

public class CompressedRoostMenu extends ContainerBase
{

    CompressedRoostBlockEntity roost;
    ContainerData containerData;

    public CompressedRoostMenu(int id, Inventory playerInv, FriendlyByteBuf extraData)
    {
        this(id, playerInv, (CompressedRoostBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(extraData.m_130135_()), new SimpleContainerData(1));
    }

    public CompressedRoostMenu(int id, Inventory playerInv, CompressedRoostBlockEntity blockEntityRoost, ContainerData containerData)
    {
        super(GModContainers.COMPRESSED_ROOST_TIER_1to5_SCREEN.get(), id);
        this.containerData = containerData;
        roost = blockEntityRoost;

        // Slots are numbered in the order they are added, so these five input slots are menu slots
        // 0 to 4, laid out as a row of three over a row of two.
        m_38897_(new SlotChicken(blockEntityRoost.inventory, 0, 6, 27));
        m_38897_(new SlotChicken(blockEntityRoost.inventory, 1, 24, 27));
        m_38897_(new SlotChicken(blockEntityRoost.inventory, 2, 42, 27));
        m_38897_(new SlotChicken(blockEntityRoost.inventory, 3, 15, 45));
        m_38897_(new SlotChicken(blockEntityRoost.inventory, 4, 33, 45));

        for (int y = 0; y < 3; y++)
        {
            for (int x = 0; x < 4; x++)
            {
                // Inventory index 5 is skipped, and output slots use indexes 6 to 17 via 6 + x +
                // 4y. The (y - 1) term moves the first row up to screen y 18, so y=2, x=3 gives
                // index 17 at (154, 54).
                m_38897_(new SlotOutput(blockEntityRoost.inventory, 6 + x + (y * 4), 100 + x * 18, 36 + (y - 1) * 18));
            }
        }

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // Main inventory indexes 9 to 35 fill three rows, the first at screen y 88.
                m_38897_(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 18 + i * 18 + 70));
            }
        }

        for (int i = 0; i < 9; ++i)
        {
            // Hotbar indexes 0 to 8 go in one row at screen y 146.
            m_38897_(new Slot(playerInv, i, 8 + i * 18, 18 * 8 + 2));
        }
        // Registers the data holder so that its entry 0, read by getProgress, is synced to the
        // client.
        m_38884_(containerData);
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // Stays true while any block entity, of whatever type, remains at the roost's position.
        return player.f_19853_.m_7702_(roost.m_58899_()) != null;
    }
    public double getProgress(){
        // Returns the synced integer entry widened to a double.
        return containerData.m_6413_(0);
    }
}
