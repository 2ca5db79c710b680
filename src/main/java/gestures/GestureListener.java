/*
 * Receives tap, fling and scroll callbacks carrying a ScaleDetector; only onScroll returns a
 * result.
 */
package gestures;

import app.map.gesture.ScaleDetector;

public interface GestureListener {

    void onTap(ScaleDetector e);

    void onFling(ScaleDetector e);

    boolean onScroll(ScaleDetector e);
}
