/*
 * Wraps Location.distanceBetween to give distances in meters under three method names, and
 * converts meters to miles.
 */
package app.ui2

import android.location.Location

/**
 * Straight-line distances between two coordinates, in meters.
 */
class DistanceCalculator {

    /**
     * Location.distanceBetween writes the distance into results[0] as a Float, which is then
     * widened to Double.
     */
    fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0].toDouble()
    }

    fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double =
        distanceBetween(lat1, lng1, lat2, lng2)

    fun calculate(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double): Double =
        distanceBetween(fromLatitude, fromLongitude, toLatitude, toLongitude)

    /**
     * Uses the international mile, so 3218.688 m gives 2.0.
     */
    fun milesOf(meters: Double): Double = meters / METERS_PER_MILE

    private companion object {
        const val METERS_PER_MILE = 1609.344
    }
}
