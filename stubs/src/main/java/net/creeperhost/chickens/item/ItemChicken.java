// Stand-in for the chickens mod's ItemChicken: a chicken whose type is kept on the stack.
package net.creeperhost.chickens.item;

import net.creeperhost.chickens.init.ModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemChicken extends Item {
    public ItemChicken() {
        super(new Item.Properties().stacksTo(64));
    }

    public static ItemStack of(String type, int count) {
        ItemStack stack = new ItemStack(ModItems.CHICKEN_ITEM.get(), count);
        stack.getOrCreateTag().putString("Type", type);
        return stack;
    }

    /** The type's registry name, or null for a stack with none. */
    public static String getTypeFromStack(ItemStack stack) {
        return stack.getTag() == null || !stack.getTag().contains("Type") ? null : stack.getTag().getString("Type");
    }
}
