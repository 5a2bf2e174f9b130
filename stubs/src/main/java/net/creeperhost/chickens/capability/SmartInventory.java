// Stand-in for the chickens mod's SmartInventory: its Forge item handler.
package net.creeperhost.chickens.capability;

import net.minecraftforge.items.ItemStackHandler;

public class SmartInventory extends ItemStackHandler {
    public SmartInventory(int size) {
        super(size);
    }
}
