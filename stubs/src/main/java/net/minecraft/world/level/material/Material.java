// Stand-in for Minecraft's Material: only the materials named.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76320_ = new Material();
    public static final Material AIR = new Material();
}
