package app.park.map2

import app.map5.MapState

/**
 * Clears the marker.
 */
data class ClearMarker(val sourceMapState: MapState?) : MapAction
