/*
 * Callback interface for map events, where a tap arrives as a screen coordinate.
 */
package app.camera2;

import com.mapbox.maps.ScreenCoordinate;

import kotlin.jvm.functions.Function1;

public interface MapEventListener {
    void onEvent(Function1 callback);

    void onTap(ScreenCoordinate screenCoordinate);
}
