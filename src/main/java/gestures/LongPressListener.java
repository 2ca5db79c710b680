/*
 * Called with the map Point of a long press and returns a boolean result.
 */
package gestures;

import com.mapbox.geojson.Point;

public interface LongPressListener {

    boolean onLongPress(Point point);

}
