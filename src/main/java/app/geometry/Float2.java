package app.geometry;

/**
 * Simple 2D float point type.
 */
public final class Float2 {

    private float x;
    private float y;

    public Float2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() { return x; }
    public final float getY() { return y; }

    /**
     * Returns floats packed in an array.
     */
    public final float[] toArray() {
        return new float[]{x, y};
    }

    /**
     * Creates a Float2 with the same x and y values.
     *
     * @param xy X and Y
     */
    public Float2(float xy) {
        this(xy, xy);
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Float2)) return false;
        Float2 that = (Float2) other;
        if (Float.compare(this.x, that.x) != 0) return false;
        if (Float.compare(this.y, that.y) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0x1f is 31; Float.hashCode reads the same float bits Float.compare does, so equal points
        // always hash alike.
        return (Float.hashCode(x) * 0x1f + Float.hashCode(y));
    }

    @Override
    public String toString() {
        return "Float2(x=" + x + ", y=" + y + ")";
    }

}
