/*
 * Callback contract that receives map events and a stop notification.
 */
package app.map.ui;

import app.map.event.MapEvent;

public interface MapListener {
    void onMapEvent(MapEvent event);

    void onStop();
}
