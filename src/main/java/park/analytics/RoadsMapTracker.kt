package park.analytics

/**
 * Screen tracking of the park roads map (RoadsMapAnalytics): the screen's scope is made when the
 * roads map opens for a park, and sent on each dispose.
 */
interface RoadsMapTracker {
    fun trackRoadsMap(parkCode: String)

    fun dispose()
}
