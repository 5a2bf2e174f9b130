// Stand-in for Minecraft's Blocks: only air, the state of an empty position.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block AIR = new Block(Block.Properties.m_60939_(Material.AIR));
}
