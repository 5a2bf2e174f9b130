// Stand-in for the chickens mod's ModItems: its chicken item.
package net.creeperhost.chickens.init;

import net.creeperhost.chickens.item.ItemChicken;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Only the chicken item is registered, while the chickens mod registers more items.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "chickens");
    public static final RegistryObject<ItemChicken> CHICKEN_ITEM = ITEMS.register("chicken", ItemChicken::new);
}
