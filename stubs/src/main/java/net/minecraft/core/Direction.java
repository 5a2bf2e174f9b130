// Stand-in for Minecraft's Direction: the six sides, with the horizontal ones ordered by yaw.
package net.minecraft.core;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** opposite */
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /** The turn that brings a model from facing up (for vertical sides) or south to this side. */
    public Quaternion m_122406_() {
        return switch (this) {
            case DOWN -> Vector3f.f_122222_.m_122240_(180f);
            case UP -> Vector3f.f_122223_.m_122240_(0f);
            default -> Vector3f.f_122223_.m_122240_(-toYRot());
        };
    }

    /** Yaw of a horizontal side: south 0, west 90, north 180, east 270. */
    public float toYRot() {
        return switch (this) { case WEST -> 90f; case NORTH -> 180f; case EAST -> 270f; default -> 0f; };
    }

    public static Direction fromYRot(double yRot) {
        int quarter = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[quarter];
    }
}
