package app.park.analytics

/**
 * Screen tracking of the park multimedia screen.
 */
interface ActionRouter {
    fun trackMultimedia(parkCode: String)

    fun flush()
}
