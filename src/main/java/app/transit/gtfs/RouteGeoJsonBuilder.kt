/*
 * Turns the GTFS shapes of one route into a GeoJSON Feature string plus a bounding box. Each
 * listed shape id adds one line of points ordered by sequence number. The bounds span every finite
 * point seen and are null when there was none. One line gives a LineString, several give a
 * MultiLineString, and none gives an empty LineString.
 */
package app.transit.gtfs

import map.view.MapProvider.GtfsOverlay
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import kotlin.math.max
import kotlin.math.min

object RouteGeoJsonBuilder {
    private val gson = Gson()

    fun toFeatureJson(
        routeId: String,
        shapeIds: List<String>,
        shapesByShapeId: Map<String, List<GtfsData.Shape>>,
    ): Pair<String, GtfsOverlay.Route.Bounds?> {

        var minLat = Double.POSITIVE_INFINITY
        var minLng = Double.POSITIVE_INFINITY
        var maxLat = Double.NEGATIVE_INFINITY
        var maxLng = Double.NEGATIVE_INFINITY
        val multiLine = JsonArray()
        shapeIds.forEach { shapeId ->
            val points = shapesByShapeId[shapeId].orEmpty().sortedWith(ShapeSequenceComparator())
            if (points.size < 2) return@forEach
            val line = JsonArray()
            points.forEach { point ->
                val lon = point.shapePtLon
                val lat = point.shapePtLat
                // This return leaves only the inner lambda and skips one non-finite point; bounds
                // are still widened by points of a line that is later dropped for having fewer
                // than two valid points.
                if (!lon.isFinite() || !lat.isFinite()) return@forEach
                minLat = min(minLat, lat)
                minLng = min(minLng, lon)
                maxLat = max(maxLat,lat)
                maxLng = max(maxLng, lon)
                line.add(JsonArray().apply {
                    // GeoJSON order is longitude, then latitude.
                    add(lon)
                    add(lat)
                })
            }
            if (line.size() >= 2) {
                multiLine.add(line)
            }
        }
        // One finite point sets all four extremes, so this check means that at least one valid
        // point was seen.
        val bounds = if (
            minLng.isFinite() && minLat.isFinite() && maxLng.isFinite() && maxLat.isFinite()
        ) {
            GtfsOverlay.Route.Bounds(
                minLonLat = Point.fromLngLat(minLng, minLat),
                maxLongLat = Point.fromLngLat(maxLng, maxLat),
            )
        } else {
            null
        }

        val geometry = JsonObject()
        when {
            multiLine.size() == 0 -> {
                geometry.addProperty("type", "LineString")
                geometry.add("coordinates", JsonArray())
            }
            multiLine.size() == 1 -> {
                geometry.addProperty("type", "LineString")
                geometry.add("coordinates", multiLine[0])
            }
            else -> {
                geometry.addProperty("type", "MultiLineString")
                geometry.add("coordinates", multiLine)
            }
        }

        val feature = JsonObject().apply {
            addProperty("type", "Feature")
            add("geometry", geometry)
            // The route id appears both as the feature id and as a property.
            add("properties", JsonObject().apply { addProperty("routeId", routeId) })
            addProperty("id", routeId)
        }
        return gson.toJson(feature) to bounds
    }

    /**
     * Null when either coordinate is missing, NaN or infinite.
     */
    fun GtfsData.Stop.stopPoint(): Point? {
        val lat = stopLat ?: return null
        val lon = stopLon ?: return null
        if (!lat.isFinite() || !lon.isFinite()) return null
        return Point.fromLngLat(lon, lat)
    }

    private class ShapeSequenceComparator: Comparator<GtfsData.Shape> {
        override fun compare(
            a: GtfsData.Shape,
            b: GtfsData.Shape
        ) = compareValues(a.shapePtSequence, b.shapePtSequence)
    }
}
