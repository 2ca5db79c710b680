/*
 * Adapts Point pairs to a coordinate-based helper by unpacking latitude and longitude of both
 * points.
 */
package app.auto.data

import app.playback.DistanceCalculator
import app.ui2.DistanceCalculator as LocationUtils
import gov.fendabex.mobileapp.auto.data.model.Point

/**
 * It calculates distance between two geo points.
 */
class PointDistanceCalculator(
    private val locationUtils: LocationUtils
) : DistanceCalculator {

    override fun distanceBetween(from: Point, to: Point): Double =
        locationUtils.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude)

    /**
     * Delegates to the helper's calculate instead of distanceBetween, with from coordinates before
     * to.
     */
    override fun distanceMeters(from: Point, to: Point): Double =
        locationUtils.calculate(from.latitude, from.longitude, to.latitude, to.longitude)
}
