// Stand-in for Filament's Box (not served here): an axis-aligned bounding box (center, half extent).
package com.google.android.filament;

public class Box {
    private final float[] center = new float[3];
    private final float[] halfExtent = new float[3];

    public Box() {}

    public Box(float centerX, float centerY, float centerZ, float halfExtentX, float halfExtentY, float halfExtentZ) {
        setCenter(centerX, centerY, centerZ);
        setHalfExtent(halfExtentX, halfExtentY, halfExtentZ);
    }

    public Box(float[] center, float[] halfExtent) {
        this(center[0], center[1], center[2], halfExtent[0], halfExtent[1], halfExtent[2]);
    }

    public void setCenter(float x, float y, float z) { center[0] = x; center[1] = y; center[2] = z; }

    public void setHalfExtent(float x, float y, float z) { halfExtent[0] = x; halfExtent[1] = y; halfExtent[2] = z; }

    public float[] getCenter() { return center; }

    public float[] getHalfExtent() { return halfExtent; }
}
