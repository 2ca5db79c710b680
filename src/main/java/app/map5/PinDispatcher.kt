/*
 * Routes a map tap to add-ons in turn until one reports that it handled it, and returns whether
 * any did. The first Trails add-on with a related trail id is asked before the rest.
 */
package app.map5

import app.map.addon.MapAddon
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

object PinDispatcher {
    suspend fun dispatchToPins(
            map: MapboxMap,
            mapClickPoint: Point,
            mapAddonList: List<MapAddon>?
        ): Boolean {
        // A null list behaves like an empty one, so the result is false.
        val enabledAddonList = mapAddonList ?: emptyList()

        /** find and store the highest priority item */
        val highestPriorityPin = enabledAddonList
            .asSequence()
            .filterIsInstance<MapAddon.Trails>()
            .firstOrNull { it.relatedSystemsTrailId != null }

        if (highestPriorityPin != null) {
            if (highestPriorityPin.handleTap(map, mapClickPoint)) {
                return true
            }
        }

        /** iterate through the other items */
        for (pin in enabledAddonList) {
            // The identity check keeps the priority add-on from being asked twice.
            if (pin === highestPriorityPin) {
                continue
            }
            if (pin.handleTap(map, mapClickPoint)) {
                return true
            }
        }

        return false
    }
}
