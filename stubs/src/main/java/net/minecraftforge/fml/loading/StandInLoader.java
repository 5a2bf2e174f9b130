// Stand-in for FML's mod loading: finds the @Mod classes, builds them and runs registration, configs and setup in Forge's order.
package net.minecraftforge.fml.loading;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.mixin.MixinLaunch;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class StandInLoader {
    /** What the scan found of a class: its @Mod id, or its @Mod.EventBusSubscriber settings. */
    private static class Scanned {
        String className, modId, subscriberModId = "", bus = "FORGE";
        boolean subscriber;
        List<String> dists = new ArrayList<>();
    }

    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    /** Loads every mod on the class path as a game on the given side would, with its files under gameDir. */
    public static void load(Path gameDir, Dist dist) {
        MixinLaunch.start();
        List<Scanned> scanned = scan();
        // Mods are built in mod id order, unlike FML, which sorts them by their declared
        // dependencies.
        Map<String, String> mods = new TreeMap<>();
        scanned.stream().filter(s -> s.modId != null).forEach(s -> mods.put(s.modId, s.className));
        mods.forEach((modId, className) -> {
            IEventBus bus = new EventBus();
            MOD_BUSES.put(modId, bus);
            FMLJavaModLoadingContext.setActive(new FMLJavaModLoadingContext(bus));
            ModLoadingContext.get().activeModId = modId;
            try {
                load(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build mod " + modId, e);
            }
            // A subscriber without a modid is registered under every mod, so once per loaded mod;
            // FML registers each subscriber for a single mod.
            for (Scanned s : scanned)
                if (s.subscriber && (s.subscriberModId.isEmpty() || s.subscriberModId.equals(modId))
                        && (s.dists.isEmpty() || s.dists.contains(dist.name())))
                    (s.bus.equals("MOD") ? bus : MinecraftForge.EVENT_BUS).register(load(s.className));
        });
        // Only these two vanilla items are registered, whereas the game registers all of its items
        // before mods hear RegisterEvent.
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "egg"), Items.EGG);
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "feather"), Items.FEATHER);
        for (IForgeRegistry<?> registry : ForgeRegistries.ORDER) postToMods(new RegisterEvent(registry));
        for (ModConfig config : ModLoadingContext.get().configs) config.load(gameDir.resolve("config"));
        postToMods(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) postToMods(new FMLClientSetupEvent());
        // Posted once on either side right after setup; Forge posts it each time a server starts,
        // which a client may never do.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private static void postToMods(Event event) {
        MOD_BUSES.values().forEach(bus -> bus.post(event));
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className, true, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the annotations of every class beside this one, without loading any, as FML's scan does. */
    private static List<Scanned> scan() {
        List<Scanned> found = new ArrayList<>();
        try {
            Path root = Path.of(StandInLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    Scanned s = new Scanned();
                    new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                            s.className = name.replace('/', '.');
                        }
                        @Override public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                            if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) return values(s, true);
                            if (desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                                s.subscriber = true;
                                return values(s, false);
                            }
                            return null;
                        }
                    }, ClassReader.SKIP_CODE);
                    if (s.modId != null || s.subscriber) found.add(s);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static AnnotationVisitor values(Scanned s, boolean mod) {
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override public void visit(String name, Object value) {
                if (mod) s.modId = (String) value;
                else if (name.equals("modid")) s.subscriberModId = (String) value;
            }
            @Override public void visitEnum(String name, String desc, String value) {
                if (name == null) s.dists.add(value);
                else if (name.equals("bus")) s.bus = value;
            }
            @Override public AnnotationVisitor visitArray(String name) { return this; }
        };
    }
}
