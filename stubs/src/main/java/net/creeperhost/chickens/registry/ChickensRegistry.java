// Stand-in for the chickens mod's ChickensRegistry: chicken types by registry name.
package net.creeperhost.chickens.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChickensRegistry {
    private static final Map<String, ChickensRegistryItem> TYPES = new LinkedHashMap<>();

    public static void register(ChickensRegistryItem type) {
        TYPES.put(type.getRegistryName(), type);
    }

    /** null for an unknown name. */
    public static ChickensRegistryItem getByRegistryName(String name) {
        return name == null ? null : TYPES.get(name);
    }
}
