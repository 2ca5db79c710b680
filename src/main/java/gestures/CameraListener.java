/*
 * Receives camera callbacks for the start of a move, the move itself and idle, each given a
 * CameraMoveEvent.
 */
package gestures;

import app.map.gesture.CameraMoveEvent;

public interface CameraListener {

    void onCameraIdle(CameraMoveEvent e);

    void onCameraMove(CameraMoveEvent e);

     void onCameraMoveStarted(CameraMoveEvent e);
}
