/*
 * Pairs a trailhead coordinate with a route index and point index.
 */
package gov.fendabex.mobileapp.park.data.response.trails

data class TrailTrailhead(
    val routeIndex: Int,
    val pointIndex: Int,
    val coordinate: TrailCoordinate,
)
