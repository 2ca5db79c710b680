/*
 * Holds a longitude/latitude point with optional altitude and measures the distance to another
 * point.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import kotlin.math.pow
import kotlin.math.sqrt

data class TrailCoordinate(
    val longitude: Double,
    val latitude: Double,
    val altitudeMeters: Double? = null,
) {
    fun horizontalDistanceTo(other: TrailCoordinate): Double =
        haversineDistanceMeters(latitude, longitude, other.latitude, other.longitude)

    fun segmentDistanceTo(other: TrailCoordinate): Double {
        val horizontal = horizontalDistanceTo(other)
        // Altitude only counts when both points have one; otherwise the segment is purely
        // horizontal.
        val vertical = if (altitudeMeters != null && other.altitudeMeters != null) {
            other.altitudeMeters - altitudeMeters
        } else {
            0.0
        }
        // The two distances form a right triangle: for example, 30 m horizontal and a 40 m climb
        // give 50 m.
        return sqrt(horizontal.pow(2) + vertical.pow(2))
    }
}
