/*
 * Routes every tracking call to whichever of two trackers setType last picked, so one
 * DetailsTracking can serve both place and thing-to-do screens. The choice sits in one nullable
 * field. Calls made before the first setType reach neither tracker and are dropped.
 */
package app.details.tracking

import app.tracking.ScreenTracking
import analytics.events.ShareEvent

/**
 * Implementation of the tracking interface that just forwards the calls to one of two wrapped
 * concrete trackers. The concrete tracker is chosen with [setType].
 */
class SwitchableDetailsTracking(
    private val thingToDoDetailsTracking: ThingsToDoDetailsTracking,
    private val placeDetailsTracking: PlaceDetailsTracking
) : DetailsTracking {

    enum class DetailsType {
        Things,
        Place
    }

    /**
     * Null until setType runs. Switching type calls nothing on the tracker being left, so any
     * flush for it must happen before setType.
     */
    private var current: DetailsTracking? = null

    override fun trackPlaceView(parkCode: String, entity: ScreenTracking.ParkEntity) {
        current?.trackPlaceView(parkCode, entity)
    }

    override fun onReadMore() {
        current?.onReadMore()
    }

    override fun onAdVisible() {
        current?.onAdVisible()
    }

    override fun onShowSaved() {
        current?.onShowSaved()
    }

    override fun onShowSavedToast() {
        current?.onShowSavedToast()
    }

    override fun onOpenAdTour() {
        current?.onOpenAdTour()
    }

    override fun onArOpened(name: String) {
        this.current?.onArOpened(name)
    }

    override fun onAddToFavorites(id: String) {
        this.current?.onAddToFavorites(id)
    }

    override fun onWhatIsThis() {
        this.current?.onWhatIsThis()
    }

    override fun trackShare(shareEvent: ShareEvent) {
        this.current?.trackShare(shareEvent)
    }

    override fun flush() {
        this.current?.flush()
    }

    /**
     * The when covers every DetailsType, so a new constant needs a branch here. For example,
     * setType(Place) followed by onReadMore() reaches placeDetailsTracking.onReadMore().
     */
    fun setType(type: DetailsType) {
        current = when (type) {
            DetailsType.Things -> thingToDoDetailsTracking
            DetailsType.Place -> placeDetailsTracking
        }
    }

}
