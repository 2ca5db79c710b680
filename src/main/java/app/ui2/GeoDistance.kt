package app.ui2

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

/**
 * Great-circle distance checks between two points.
 */
object GeoDistance {
    /**
     * True when point lies within radiusMeters of center; the edge counts as inside.
     */
    fun isWithinRadius(center: Point, point: Point, radiusMeters: Double): Boolean =
        TurfMeasurement.distance(center, point, TurfConstants.UNIT_METERS) <= radiusMeters
}
