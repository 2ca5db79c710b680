package app.tours.navigation

/** Routes of the tours listing, as [TourDetailsRouter] implements them. */
interface ToursRouter {
    fun close()
    fun openTour(tourId: String, parkName: String, parkCode: String)
}
