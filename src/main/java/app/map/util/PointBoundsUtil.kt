package app.map.util

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

/** The bounds of a set of points (written from its caller, app.map3's camera fitting). */
object PointBoundsUtil {
    /** The smallest box holding all [points]: south-west and north-east corners of their extremes. */
    fun toCoordinateBounds(points: List<Point>): CoordinateBounds = CoordinateBounds(
        Point.fromLngLat(points.minOf { it.longitude() }, points.minOf { it.latitude() }),
        Point.fromLngLat(points.maxOf { it.longitude() }, points.maxOf { it.latitude() }),
    )
}
