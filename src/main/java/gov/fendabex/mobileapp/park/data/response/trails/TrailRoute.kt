/*
 * Pairs an ordered coordinate list with the route length in meters.
 */
package gov.fendabex.mobileapp.park.data.response.trails

data class TrailRoute(
    val coordinates: List<TrailCoordinate>,
    val lengthMeters: Double,
) {
    /**
     * Throws NoSuchElementException on an empty list, as lastCoordinate does.
     */
    val firstCoordinate: TrailCoordinate
        get() = coordinates.first()

    val lastCoordinate: TrailCoordinate
        get() = coordinates.last()
}
