// Stand-in for the Mapbox bindgen None (Mapbox Maps SDK, not served here): the empty result.
package com.mapbox.bindgen;

public final class None {
    private static final None INSTANCE = new None();
    private None() {}
    public static None getInstance() { return INSTANCE; }
}
