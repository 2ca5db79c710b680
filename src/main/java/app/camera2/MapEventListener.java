package app.camera2;

import com.mapbox.maps.ScreenCoordinate;

import cq.l_2;

/**
 * Tap positions arrive as Mapbox screen coordinates, not map coordinates.
 */
public interface MapEventListener {
    void onEvent(l_2 callback);

    void onTap(ScreenCoordinate screenCoordinate);
}
