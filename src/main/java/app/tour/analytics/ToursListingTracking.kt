package app.tour.analytics

/** Tracking of the tours listing's sort filters; [SortAnalytics] sends each call as an analytics event. */
interface ToursListingTracking {
    fun sortToursByTitle(title: String)
    fun sortToursByAll()
    fun sortToursNearby()
    fun flush()
}
