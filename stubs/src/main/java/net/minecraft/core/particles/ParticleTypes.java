// Stand-in for Minecraft's ParticleTypes: only the particle that the roosts spawn, named by its field.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123750_ = new ParticleOptions("f_123750_");
}
