/*
 * Joins the location, style, event, action and result listener contracts into one map listener. It
 * adds hooks for point, accuracy, zoom and camera-point callbacks. The nested helpers pass the
 * bearing and accuracy defaults straight to LocationListener's own helpers.
 */
package app.map.listener;

import plugin.LocationListener;
import plugin.MapActionListener;
import plugin.MapEventListener;
import plugin.MapStyleListener;
import listeners.ResultCallback;

public interface MapListener extends LocationListener,
    MapStyleListener,
    MapEventListener,
    MapActionListener,
    ResultCallback {
    void onPointCallbackRegistered(PointCallback callback);

    abstract class MapListenerDefaults {
        public static void onBearingUpdatedDefault(MapListener mapListener) {
            LocationListener.LocationListenerDefaults.onBearingUpdatedDefault(mapListener);
        }

        public static void onAccuracyUpdatedDefault(MapListener mapListener) {
            LocationListener.LocationListenerDefaults.onAccuracyUpdatedDefault(mapListener);
        }
    }


    void onAccuracyChanged(AccuracyCallback callback);

    void onZoomChanged(AccuracyCallback callback);

    void onCameraPointChanged(PointCallback callback);
}
