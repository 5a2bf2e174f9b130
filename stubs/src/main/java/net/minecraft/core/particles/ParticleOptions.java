// Stand-in for Minecraft's ParticleOptions: a named particle type.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
