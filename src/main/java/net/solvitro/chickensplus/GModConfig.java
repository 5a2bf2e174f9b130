/*
 * Builds the mod's common config once, in a static initializer. It exposes two things: the spec,
 * which ChickensPlus registers with ModLoadingContext, and the Common holder, whose DoubleValue
 * fields hold the roost progress rates. Because the Builder constructs Common against itself,
 * every define in Common's constructor becomes part of COMMON_SPEC.
 */
package net.solvitro.chickensplus;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = ChickensPlus.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class GModConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure runs Common::new with the builder and returns the finished spec paired with
        // that same Common instance. This is why COMMON and COMMON_SPEC describe one shared set of
        // values.
        final Pair<Common, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = commonSpecPair.getRight();
        COMMON = commonSpecPair.getLeft();
    }

    public static class Common {
        public final ForgeConfigSpec.DoubleValue roostTier1ProgressRate;
        public final ForgeConfigSpec.DoubleValue roostTier2ProgressRate;
        public final ForgeConfigSpec.DoubleValue roostTier3ProgressRate;
        public final ForgeConfigSpec.DoubleValue roostTier4ProgressRate;
        public final ForgeConfigSpec.DoubleValue roostTier5ProgressRate;
        public final ForgeConfigSpec.DoubleValue defaultRoostProgressRateMultiplier;

        /**
         * All six values are defined inside the "Roost Settings" section. Each is limited to 0.001
         * through 999999.0, so a rate of zero or below is outside the allowed range.
         */
        public Common(ForgeConfigSpec.Builder builder) {
            builder.comment("<-_ CHICKENS PLUS MOD _->");

            builder.push("Roost Settings");

            // Defaults fall as the tier rises: 10.0 for this value, then 7.0, 3.0, 0.75, 0.125 and
            // 0.025 for tiers 1 to 5.
            defaultRoostProgressRateMultiplier = builder.comment("Progress rate multiplier for VANILA ROOTS")
                    .defineInRange("defaultRoostProgressRateMultiplier", 10.0, 0.001, 999999.0);

            roostTier1ProgressRate = builder.comment("Progress rate multiplier for Roost Tier 1")
                    .defineInRange("roostTier1ProgressRate", 7.0, 0.001, 999999.0);
            roostTier2ProgressRate = builder.comment("Progress rate multiplier for Roost Tier 2")
                    .defineInRange("roostTier2ProgressRate", 3.0, 0.001, 999999.0);
            roostTier3ProgressRate = builder.comment("Progress rate multiplier for Roost Tier 3")
                    .defineInRange("roostTier3ProgressRate", 0.75, 0.001, 999999.0);
            roostTier4ProgressRate = builder.comment("Progress rate multiplier for Roost Tier 4")
                    .defineInRange("roostTier4ProgressRate", 0.125, 0.001, 999999.0);
            roostTier5ProgressRate = builder.comment("Progress rate multiplier for Roost Tier 5")
                    .defineInRange("roostTier5ProgressRate", 0.025, 0.001, 999999.0);

            // pop closes the section opened by push. The two calls must stay paired, or any
            // definition added after them would land inside the wrong section.
            builder.pop();
        }
    }

}
