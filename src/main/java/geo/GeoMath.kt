package geo

import app.geometry.Float2
import gov.fendabex.mobileapp.park.data.response.ar.Location
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Geometry on the local plane around an AR target: a delta is x metres east and y metres north,
 * a bearing is in radians clockwise from north.
 */
object GeoMath {
    private const val EARTH_RADIUS_M = 6_371_000.0

    /** The local tangent plane: close to the target, metres east and north are taken as flat. */
    object Plane

    fun projection(): Plane = Plane

    /** The offset from [from] to [to] on the plane around [from]. */
    fun planarDelta(from: Location, to: Location): Float2 {
        val lat = Math.toRadians(from.latitude ?: 0.0)
        val dLat = Math.toRadians((to.latitude ?: 0.0) - (from.latitude ?: 0.0))
        val dLon = Math.toRadians((to.longitude ?: 0.0) - (from.longitude ?: 0.0))
        return Float2((dLon * cos(lat) * EARTH_RADIUS_M).toFloat(), (dLat * EARTH_RADIUS_M).toFloat())
    }

    fun distance(plane: Plane, delta: Float2): Double = hypot(delta.x.toDouble(), delta.y.toDouble())

    fun bearing(plane: Plane, delta: Float2): Double = atan2(delta.x.toDouble(), delta.y.toDouble())

    fun fromBearing(plane: Plane, bearing: Double, distance: Double): Float2 =
        Float2((distance * sin(bearing)).toFloat(), (distance * cos(bearing)).toFloat())
}
