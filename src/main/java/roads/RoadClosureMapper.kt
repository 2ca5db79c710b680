/*
 * Turns a road-closure response into map pins in two steps. mapRoadConditions flattens every
 * road's conditions, keeps those flagged for a pin that have both coordinates, and keys them by
 * point; toPinItems then turns each key into a roads pin.
 */
package roads

import app.map5.MapPin
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

class RoadClosureMapper {
    fun mapRoadConditions(roadClosure: RoadClosure?): Map<Point, RoadClosure.Road.Condition> {
        // A null response or null road list gives an empty map, and a road with null conditions
        // adds nothing.
        val roads = roadClosure?.roads ?: emptyList<RoadClosure.Road>()
        val conditions = mutableListOf<RoadClosure.Road.Condition>()
        roads.forEach { road ->
            val roadConditions: List<RoadClosure.Road.Condition> =
                road.conditions ?: emptyList<RoadClosure.Road.Condition>()
            conditions.addAll(roadConditions)
        }
        // Point.fromLngLat takes longitude first, matching the lon-then-lat nesting below.
        return conditions
            .filter { it.showPin }
            .mapNotNull { condition ->
                // Only conditions with both coordinates get a pin
                val point = condition.lon?.let { lon ->
                    condition.lat?.let { lat -> Point.fromLngLat(lon.toDouble(), lat.toDouble()) }
                }
                // toMap keeps the last condition for a repeated key, so two conditions at
                // identical coordinates produce one entry and one pin.
                point?.let { it to condition }
            }
            .toMap()
    }

    /**
     * Only the map keys are read, so each pin has a null place name, is never a favorite and never
     * has AR, whatever the condition holds.
     */
    fun toPinItems(conditions: Map<Point, RoadClosure.Road.Condition>): List<MapPin> {
        return conditions
            .map { condition ->
                MapPin(
                    point = condition.key,
                    pinType = MapPin.PinType.ROADS,
                    placeName = null,
                    isFavorite = false,
                    hasAr = false,
                )
            }
    }
}
