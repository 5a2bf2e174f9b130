package net.solvitro.chickensplus.client.screens;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.solvitro.chickensplus.ChickensPlus;
import net.solvitro.chickensplus.menus.CompressedRoostMenu;

/**
 * Screen of the compressed roosts: five chicken slots, an arrow that fills with progress, and the
 * twelve outputs above the player's inventory.
 */
public class CompressedRoostScreen extends RoostScreenBase<CompressedRoostMenu> {
    public CompressedRoostScreen(CompressedRoostMenu menu, Inventory inventory, Component title) {
        // The hotbar row starts at y 146 in CompressedRoostMenu; the arrow sits between the last
        // chicken column (x 42) and the first output column (x 100).
        super(menu, inventory, title, new ResourceLocation(ChickensPlus.MODID, "textures/gui/compressed_roost.png"), 170, 62, 36, 34);
    }

    @Override
    protected double progress() {
        return f_97732_.getProgress();
    }
}
