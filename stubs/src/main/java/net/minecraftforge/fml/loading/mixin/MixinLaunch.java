// Stands in for the game's mixin launch (ModLauncher's mixin service): applies MixinConfigs from every manifest.
package net.minecraftforge.fml.loading.mixin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;

import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** Call {@link #start()} before anything loads (or verifies against) a mixin target class. */
public final class MixinLaunch {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "net/bytebuddy/", "net/minecraftforge/fml/loading/mixin/"};
    private static boolean started;

    private MixinLaunch() {}

    public static synchronized void start() {
        if (started) return;
        started = true;
        try {
            MixinBootstrap.init();
            for (String config : configNames()) Mixins.addConfiguration(config);
            MixinServiceStub service = (MixinServiceStub) MixinService.getService();
            service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = service.transformerFactory().createTransformer();
            // Unlike ModLauncher, which transforms classes as its own loader defines them, this
            // agent sees only classes loaded after it is added, and it skips redefinitions, so
            // targets loaded earlier never get their mixins.
            Instrumentation inst = ByteBuddyAgent.install();
            inst.addTransformer(new Transformer(transformer));
        } catch (Exception e) {
            throw new IllegalStateException("mixin launch failed", e);
        }
    }

    /** Every config named by a MixinConfigs entry in a META-INF/MANIFEST.MF on the class path. */
    private static Set<String> configNames() throws Exception {
        Set<String> names = new LinkedHashSet<>();
        Enumeration<URL> manifests = MixinServiceStub.loader(null).getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                String value = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (value == null) continue;
                for (String name : value.split(",")) if (!name.isBlank()) names.add(name.trim());
            }
        }
        return names;
    }

    /** Hands every class loaded by any non-boot class loader to the mixin transformer. */
    private static final class Transformer implements ClassFileTransformer {
        private final IMixinTransformer mixin;
        private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

        Transformer(IMixinTransformer mixin) { this.mixin = mixin; }

        @Override
        public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined,
                                ProtectionDomain domain, byte[] bytes) {
            if (loader == null || internalName == null || redefined != null || busy.get()) return null;
            for (String prefix : SKIP) if (internalName.startsWith(prefix)) return null;
            busy.set(true);
            ClassLoader previous = MixinServiceStub.DEFINING.get();
            MixinServiceStub.DEFINING.set(loader);
            try {
                String name = internalName.replace('/', '.');
                byte[] out = mixin.transformClassBytes(name, name, bytes);
                return out == bytes ? null : out;
            } catch (Throwable t) {
                System.err.println("[MixinLaunch] transforming " + internalName + " failed:");
                t.printStackTrace();
                return null;
            } finally {
                MixinServiceStub.DEFINING.set(previous);
                busy.set(false);
            }
        }
    }
}
