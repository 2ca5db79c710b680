/*
 * Single-method callback that receives one Mapbox geojson Point.
 */
package app.map.listener;

import com.mapbox.geojson.Point;

public interface PointCallback {
    void onPoint(Point point);
}
