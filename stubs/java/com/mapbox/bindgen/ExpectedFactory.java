// Stand-in for the Mapbox bindgen ExpectedFactory (Mapbox Maps SDK, not served here): used by the other stand-ins.
package com.mapbox.bindgen;

public final class ExpectedFactory {
    private ExpectedFactory() {}
    public static <E, V> Expected<E, V> createValue(V value) { return Expected.ofValue(value); }
}
