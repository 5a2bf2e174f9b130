// Stand-in for Forge's IForgeRegistry: ids to values, both ways.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public interface IForgeRegistry<V> {
    void register(ResourceLocation id, V value);
    V getValue(ResourceLocation id);
    ResourceLocation getKey(V value);
    Set<ResourceLocation> getKeys();
    Collection<V> getValues();

    class Simple<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

        @Override public void register(ResourceLocation id, V value) {
            if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        }
        /**
         * An unknown id gives null here, even for blocks and items, where Forge's registry gives
         * its default value such as air.
         */
        @Override public V getValue(ResourceLocation id) { return values.get(id); }
        @Override public ResourceLocation getKey(V value) {
            return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }
        @Override public Set<ResourceLocation> getKeys() { return values.keySet(); }
        @Override public Collection<V> getValues() { return values.values(); }
    }
}
