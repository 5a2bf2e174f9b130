// Stand-in for Minecraft's RenderSystem: keeps the shader state that the GUI draws with.
package com.mojang.blaze3d.systems;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static ShaderInstance shader;
    private static final float[] shaderColor = {1, 1, 1, 1};

    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }

    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }

    /** setShaderColor */
    public static void m_157429_(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    /**
     * Gives the stored ResourceLocation, whereas Minecraft's RenderSystem returns the bound
     * texture id as an int.
     */
    public static ResourceLocation getShaderTexture(int unit) { return shaderTextures[unit]; }
    public static ShaderInstance getShader() { return shader; }
}
