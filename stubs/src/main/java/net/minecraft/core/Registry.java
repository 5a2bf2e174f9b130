// Stand-in for Minecraft's defaulted Registry: ids to values, an unknown id giving the default.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public class Registry<T> {
    /** ENTITY_TYPE, defaulted to minecraft:pig */
    public static final Registry<EntityType<?>> f_122826_ = new Registry<>(new ResourceLocation("minecraft", "pig"));

    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final ResourceLocation defaultKey;

    private Registry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        values.put(id, value);
        return value;
    }

    /** get */
    public T m_7745_(ResourceLocation id) {
        return values.containsKey(id) ? values.get(id) : values.get(defaultKey);
    }
}
