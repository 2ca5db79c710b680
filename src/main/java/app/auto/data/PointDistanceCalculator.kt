package app.auto.data

import app.distance.DistanceCalculator
import app.playback.LocationUtils
import gov.fendabex.mobileapp.auto.data.model.Point

/**
 * It calculates distance between two geo points.
 */
class PointDistanceCalculator(
    private val locationUtils: LocationUtils
) : DistanceCalculator {

    /**
     * Both distances pass latitude, then longitude, for each point to LocationUtils.
     */
    override fun directDistance(from: Point, to: Point): Double =
        locationUtils.directDistance(from.latitude, from.longitude, to.latitude, to.longitude)

    override fun pathDistance(from: Point, to: Point): Double =
        locationUtils.pathDistance(from.latitude, from.longitude, to.latitude, to.longitude)
}
