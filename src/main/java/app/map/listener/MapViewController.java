/*
 * Contract for driving a Mapbox map view. It covers setup and teardown with a readiness check,
 * styles applied through MapboxStyleManager or a URI, camera position, zoom, pitch, center and
 * padding settings, and clearing markers.
 */
package app.map.listener;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxStyleManager;

public interface MapViewController {
    void initialize();

    void release();

    boolean isReady();

    void attachListener(MapViewCallback callback);

    void applyStyle(MapboxStyleManager styleManager);

    void setCamera(int zoom, float bearing, Float pitch);

    void setZoom(double zoom);

    void setPadding(int horizontal, int vertical);

    void applyValue(Value value);

    void setCenter(Point point);

    void setStyleUri(String styleUri);

    void clearMarkers();

    void removeStyle(MapboxStyleManager styleManager);

    void onResume();

    void setPitch(float pitch);
}
