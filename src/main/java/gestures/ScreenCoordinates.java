/*
 * Converts a MotionEvent to a ScreenCoordinate from getX and getY, which give the first pointer's
 * position in the view's coordinate space.
 */
package gestures;

import android.view.MotionEvent;

import com.mapbox.maps.ScreenCoordinate;

public abstract class ScreenCoordinates {

    public static final ScreenCoordinate fromMotionEvent(MotionEvent e) {
        return ScreenCoordinates.createCoordinate(e);
    }

    private static final ScreenCoordinate createCoordinate(MotionEvent e) {
        return new ScreenCoordinate(e.getX(), e.getY());
    }

}
