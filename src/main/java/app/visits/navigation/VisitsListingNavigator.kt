package app.visits.navigation

/**
 * Navigation out of the visits listing screen. VisitsListingNavigatorImpl is the implementation.
 */
interface VisitsListingNavigator {
    fun close()

    fun openAddVisit()

    fun openEditVisit(visitId: String?, parkCode: String?)

    fun openVisitDetails(parkCode: String)

    fun openElleRo()
}
