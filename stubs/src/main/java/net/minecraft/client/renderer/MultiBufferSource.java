// Stand-in for Minecraft's MultiBufferSource: vertex buffers, here never filled.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
    }
}
