/*
 * Callback for a load event with type, park and indoor flag, and for cancel.
 */
package app.transit2;

import app.tracking.ScreenTracking;

public interface StyleCallback {

    void onLoad(String eventType, ScreenTracking.ParkEntity parkCode, boolean indoor);

    void onCancel();
}
