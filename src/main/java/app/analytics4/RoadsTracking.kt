package app.analytics4

/**
 * Feature-engage tracking of the park roads map: a park session, then each opening of the map.
 */
interface RoadsTracking {
    fun startParkSession(parkCode: String)

    fun trackRoadsOpen()
}
