// Stand-in for Minecraft's PoseStack: a stack of 4x4 transform matrices; nothing is drawn.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Only row-major double pose matrices are kept. Minecraft's PoseStack keeps float pose and
     * normal matrices, and its last() returns the live entry, not a copy.
     */
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    /** pushPose */
    public void m_85836_() { poses.push(last()); }
    /** popPose */
    public void m_85849_() { poses.pop(); }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        multiply(new double[] {1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1});
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        multiply(new double[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    /** mulPose */
    public void m_85845_(Quaternion rotation) {
        double[] r = rotation.matrix();
        multiply(new double[] {r[0], r[1], r[2], 0, r[3], r[4], r[5], 0, r[6], r[7], r[8], 0, 0, 0, 0, 1});
    }

    /** A copy of the current matrix, row by row. */
    public double[] last() { return poses.peek().clone(); }

    private void multiply(double[] m) {
        double[] p = poses.peek(), out = new double[16];
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                for (int k = 0; k < 4; k++) out[row * 4 + col] += p[row * 4 + k] * m[k * 4 + col];
        System.arraycopy(out, 0, p, 0, 16);
    }
}
