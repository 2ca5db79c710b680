// Stand-in for com.mapbox.common.Cancelable (Mapbox common, not served here).
package com.mapbox.common;

public interface Cancelable {
    void cancel();
}
