/*
 * Combines location, map action, layer and map event interfaces with touch handling. onTouchEvent
 * and onGenericMotionEvent take raw MotionEvents, while camera and gesture listeners are added and
 * removed, a TouchHandler is set, and long-press listeners go in through onLongPress and out
 * through removeLongPressListener.
 */
package gestures;

import android.view.MotionEvent;

import app.camera2.MapEventListener;
import app.map.LocationListener;
import app.map.MapActionListener;
import app.map.MapLayer;

public interface MapTouchListener extends LocationListener, MapActionListener, MapLayer, MapEventListener {

    boolean onTouchEvent(MotionEvent event);

    boolean onGenericMotionEvent(MotionEvent event);

    void addCameraListener(CameraListener listener);

    void addGestureListener(GestureListener gestureListener);

    void removeCameraListener(CameraListener listener);

    void setTouchHandler(TouchHandler handler);

    void onLongPress(LongPressListener listener);

    void removeGestureListener(GestureListener gestureListener);

    void removeLongPressListener(LongPressListener longPressListener);

}
