package app.playback

import gov.fendabex.mobileapp.auto.data.model.Point

/**
 * Distances between two points, in meters (implemented by app.auto.data.PointDistanceCalculator).
 */
interface DistanceCalculator {
    fun distanceBetween(from: Point, to: Point): Double

    fun distanceMeters(from: Point, to: Point): Double
}
