// Stand-in for Forge's FMLJavaModLoadingContext: the event bus of the mod being built.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext active;
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; }

    public static FMLJavaModLoadingContext get() { return active; }
    public static void setActive(FMLJavaModLoadingContext context) { active = context; }

    public IEventBus getModEventBus() { return modEventBus; }
}
