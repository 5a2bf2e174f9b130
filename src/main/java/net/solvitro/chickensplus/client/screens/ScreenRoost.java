package net.solvitro.chickensplus.client.screens;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.solvitro.chickensplus.ChickensPlus;
import net.solvitro.chickensplus.menus.GContainerRoost;

/**
 * Screen of the five standard roosts: the chicken slot, an arrow that fills with progress, and the
 * four outputs above the player's inventory.
 */
public class ScreenRoost extends RoostScreenBase<GContainerRoost> {
    public ScreenRoost(GContainerRoost menu, Inventory inventory, Component title) {
        // The hotbar row starts at y 109 in GContainerRoost; the arrow sits between the chicken
        // slot (x 26) and the first output (x 80).
        super(menu, inventory, title, new ResourceLocation(ChickensPlus.MODID, "textures/gui/roost.png"), 133, 48, 20, 26);
    }

    @Override
    protected double progress() {
        return f_97732_.getProgress();
    }
}
