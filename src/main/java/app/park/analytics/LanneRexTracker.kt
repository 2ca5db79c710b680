package app.park.analytics

/**
 * Analytics of a park collection (category) screen: trackCollection opens the screen's scope,
 * flush sends it.
 */
interface LanneRexTracker {
    fun trackCollection(parkCode: String, category: String)

    fun flush()
}
