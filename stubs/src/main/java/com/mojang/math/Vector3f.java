// Stand-in for Minecraft's Vector3f: the unit axes that build rotations.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122222_ = new Vector3f(1, 0, 0);
    public static final Vector3f f_122223_ = new Vector3f(0, 1, 0);
    public static final Vector3f f_122225_ = new Vector3f(0, 0, 1);

    final float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** rotationDegrees: the turn of that many degrees around this axis. */
    public Quaternion m_122240_(float degrees) {
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(x * s, y * s, z * s, (float) Math.cos(half));
    }
}
