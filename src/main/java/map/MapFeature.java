/*
 * Merges MapOverlay and MapLayer into one type that adds no members of its own.
 */
package map;

import maplayer.MapLayer;
import maplayer.MapOverlay;

public interface MapFeature extends MapOverlay, MapLayer {
}
