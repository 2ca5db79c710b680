/*
 * Declares view callbacks for showing a message, resetting, and registering a GtfsState.Info
 * listener.
 */
package app.ui;

import app.transit.GtfsState;

public interface ViewContract {
    void showMessage(String message);

    void reset();

    void setListener(GtfsState.Info gtfsInfoListener);

}
