// Stand-in for the chickens mod's chicken entity.
package net.creeperhost.chickens.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * This stub extends LivingEntity and adds nothing, so it has none of the behaviour of Minecraft's
 * Chicken, which the chickens mod's entity extends.
 */
public class EntityChickensChicken extends LivingEntity {
    public EntityChickensChicken(EntityType<EntityChickensChicken> type, Level level) {
        super(type, level);
    }
}
