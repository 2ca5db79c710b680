package app.details.tracking

import analytics.events.ShareEvent
import app.tracking.ScreenTracking

/**
 * The details screens' analytics: the place view opens a screen scope, the other events go to it,
 * flush sends what was collected.
 */
interface DetailsTracking {
    fun trackPlaceView(parkCode: String, entity: ScreenTracking.ParkEntity)

    fun onReadMore()

    fun onAdVisible()

    fun onShowSaved()

    fun onShowSavedToast()

    fun onOpenAdTour()

    fun onArOpened(name: String)

    fun onAddToFavorites(id: String)

    fun onWhatIsThis()

    fun trackShare(shareEvent: ShareEvent)

    fun flush()
}

/** Details tracking of a place, visitor center or campground. */
interface PlaceDetailsTracking : DetailsTracking

/** Details tracking of a thing to do. */
interface ThingsToDoDetailsTracking : DetailsTracking
