// Stand-in for Minecraft's Items: only the ones that the stand-in chickens lay.
package net.minecraft.world.item;

public class Items {
    public static final Item EGG = new Item(new Item.Properties().stacksTo(16));
    public static final Item FEATHER = new Item(new Item.Properties());
}
