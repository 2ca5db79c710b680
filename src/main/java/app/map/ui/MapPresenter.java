/*
 * Merges MapOverlay and MapEventListener into one presenter type. The nested defaults class
 * forwards init and dispose to the default helpers of those two parents.
 */
package app.map.ui;

import app.map.MapEventListener;
import app.map.MapOverlay;

public interface MapPresenter
extends MapOverlay,
MapEventListener {

    public static abstract class MapPresenterDefaults {

        public static void initDefaults(MapPresenter $this) {
            MapOverlay.Defaults.init($this);
        }

        public static void disposeDefaults(MapPresenter $this) {
            MapEventListener.Defaults.dispose($this);
        }
    }
}
