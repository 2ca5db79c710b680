package gtfs.session

/**
 * Remembers the parks whose transit alert was already shown in this session, so the overlay shows
 * each park's alert once.
 */
class GtfsTransitParkCodeTracker {
    private val shownParkCodes = mutableSetOf<String>()

    /**
     * True the first time it is asked for a park, false afterwards.
     */
    fun shouldShowAlert(parkCode: String): Boolean = shownParkCodes.add(parkCode)
}
