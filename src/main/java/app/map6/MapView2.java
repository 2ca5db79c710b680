/*
 * Map view contract that combines overlay, component and event-listener roles, adding only
 * refresh.
 */
package app.map6;

import plugin.MapComponent;
import plugin.MapEventListener;
import plugin.MapOverlay;

public interface MapView2 extends MapOverlay, MapComponent, MapEventListener {
    void refresh();
}
