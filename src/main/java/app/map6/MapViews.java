/*
 * Static factory that builds a new MapView2Impl on every create() call, always with the same fixed
 * constructor arguments.
 */
package app.map6;

public abstract class MapViews {
    public static final MapView2 create() {
        return new MapView2Impl(null, null, 3, null);
    }
}
