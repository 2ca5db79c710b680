package app.tour.analytics

import app.tracking.ScreenTracking

/** Tracking of the tour screens; [TourAnalytics] sends each call as an analytics event. */
interface TourScreenTracking {
    fun addTourToFavorites(id: String)

    fun showTourDirections()

    fun initTracker(parkCode: String, entity: ScreenTracking.ParkEntity.TourEntity)

    fun showTourList()

    fun exploreTourStop(id: String)

    fun showSavedForTour()

    fun showTourPreview()

    fun showSavedForTourToast()

    fun flush()

    fun startTour()

    fun selectTourStop(id: String)

    fun hideTourPreview()

    fun showTourImage()

    fun changeStop(id: String)
}
