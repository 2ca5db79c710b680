/*
 * Geometry helpers on Mapbox points: Turf distance in meters, a bearing from raw coordinate
 * differences, and straight-line interpolation in degree space.
 */
package app.transit.gtfs

import com.mapbox.turf.TurfMeasurement as GeoDistance
import com.mapbox.geojson.Point
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

fun Point.distanceMeters(other: Point): Double {
    return GeoDistance.distance(this, other, "meters")
}

fun Point.bearingDegrees(other: Point): Double {
    val y = other.longitude() - longitude()
    val x = other.latitude() - latitude()
    val angle = (Math.toDegrees(atan2(y, x)) + 90.0) % 360.0
    // Kotlin's % keeps the sign of the dividend, so a negative angle such as -45 is shifted to
    // 315.
    return if (angle >= 0.0) angle else angle + 360.0
}

fun Point.interpolatePoint(other: Point, fraction: Double): Point {
    // Fractions outside 0..1 are clamped, and at the ends the original point objects are returned.
    val clamped = max(0.0, min(1.0, fraction))
    if (clamped <= 0.0) return this
    if (clamped >= 1.0) return other
    val lat = latitude() + (other.latitude() - latitude()) * clamped
    val lng = longitude() + (other.longitude() - longitude()) * clamped
    return Point.fromLngLat(lng, lat)
}
