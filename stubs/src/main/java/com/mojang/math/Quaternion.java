// Stand-in for Minecraft's Quaternion: a rotation, turned into a matrix by PoseStack.
package com.mojang.math;

public record Quaternion(float i, float j, float k, float r) {
    /** The 3x3 rotation matrix, row by row. */
    public double[] matrix() {
        return new double[] {
            1 - 2 * (j * j + k * k), 2 * (i * j - k * r), 2 * (i * k + j * r),
            2 * (i * j + k * r), 1 - 2 * (i * i + k * k), 2 * (j * k - i * r),
            2 * (i * k - j * r), 2 * (j * k + i * r), 1 - 2 * (i * i + j * j)};
    }
}
