// Stand-in for Minecraft's EntityType: makes entities of its kind.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** PIG, the default of the entity registry. */
    public static final EntityType<LivingEntity> f_20510_ =
            Registry.f_122826_.register(new ResourceLocation("minecraft", "pig"), new EntityType<>(LivingEntity::new));

    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    /** create */
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
