/*
 * Marks map pins active for a set of points or for one point by indexing the pins by point and
 * copying each with its flag set. Both public methods share one volatile cached index, rebuilt
 * whenever the incoming list's hash differs from the hash of the cached values.
 */
package app.map4

import app.map5.MapPin
import com.mapbox.geojson.Point

class MapPinSelector {
    @Volatile
    private var cachedPins: Map<Point, MapPin> = emptyMap()

    // Reuses the cached index while the pin list hash is unchanged.
    private fun indexPins(pins: List<MapPin>): Map<Point, MapPin> =
        if (cachedPins.values.toList().hashCode() == pins.hashCode()) {
            cachedPins
        } else {
            // When two pins share a point the later one wins, so the result can hold fewer pins
            // than the input.
            val map = pins.associateBy { pin -> pin.point }
            cachedPins = map
            map
        }

    fun markSelectedPins(
        existedPins: List<MapPin>,
        resolved: List<Point>,
    ): List<MapPin> {
        val indexed = indexPins(existedPins)
        val selected = resolved.toHashSet()
        return if (selected.isEmpty()) {
            indexed.values.map { pin -> pin.copy(isActive = false) }
        } else {
            indexed.map { (point, pin) -> pin.copy(isActive = point in selected) }
        }
    }

    fun markPinAtPoint(
        existedPins: List<MapPin>,
        point: Point?,
    ): List<MapPin> {
        val indexed = indexPins(existedPins)
        return if (point == null) {
            indexed.values.map { pin -> pin.copy(isActive = false) }
        } else {
            indexed.map { (pinPoint, pin) -> pin.copy(isActive = pinPoint == point) }
        }
    }
}
