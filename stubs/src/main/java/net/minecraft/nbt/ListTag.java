// Stand-in for Minecraft's ListTag, holding compound tags only.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
}
