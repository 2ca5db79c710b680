package app.tour.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class TourAnalytics(
    private val analyticsLogger: AnalyticsTracker,
) : TourScreenTracking {

    /**
     * Null until initTracker runs, so every event and flush before that is silently dropped.
     */
    private var tracker: ScreenInjector? = null

    /**
     * The tour id goes in destinationScreen. The event strings act as fixed report names, so
     * editing one changes what is reported.
     */
    override fun addTourToFavorites(id: String) {
        tracker?.injectFactory(InteractEvent(event = "Add Tour to Favorites", destinationScreen = id))
    }

    override fun showTourDirections() {
        tracker?.injectFactory(InteractEvent(event = "Show Tour Directions", destinationScreen = null))
    }

    override fun initTracker(
        parkCode: String,
        entity: ScreenTracking.ParkEntity.TourEntity,
    ) {
        // Each call replaces the scope, so later events are reported under the most recent
        // parkCode and entity.
        tracker = analyticsLogger.createScope(
            ScreenContext(
                screenName = "Tour",
                resourceId = parkCode,
                parkType = entity,
                resourceType = ResourceType.fromName("Tour"),
                false,
            ),
        )
    }

    override fun showTourList() {
        tracker?.injectFactory(InteractEvent(event = "Show Tour List", destinationScreen = null))
    }

    override fun exploreTourStop(id: String) {
        tracker?.injectFactory(InteractEvent(event = "Explore Tour Stop", destinationScreen = id))
    }

    override fun showSavedForTour() {
        tracker?.injectFactory(InteractEvent(event = "Show Saved for Tour", destinationScreen = null))
    }

    override fun showTourPreview() {
        tracker?.injectFactory(InteractEvent(event = "Show Tour Preview", destinationScreen = null))
    }

    override fun showSavedForTourToast() {
        tracker?.injectFactory(InteractEvent(event = "Show Saved for Tour/Toast", destinationScreen = null))
    }

    override fun flush() {
        tracker?.injectAll()
    }

    override fun startTour() {
        tracker?.injectFactory(InteractEvent(event = "Start Tour", destinationScreen = null))
    }

    override fun selectTourStop(id: String) {
        tracker?.injectFactory(InteractEvent(event = "Select Tour Stop", destinationScreen = id))
    }

    override fun hideTourPreview() {
        tracker?.injectFactory(InteractEvent(event = "Hide Tour Preview", destinationScreen = null))
    }

    override fun showTourImage() {
        tracker?.injectFactory(InteractEvent(event = "Show Tour Image", destinationScreen = null))
    }

    /**
     * The stop id is passed as destinationScreen, as in selectTourStop and exploreTourStop.
     */
    override fun changeStop(id: String) {
        tracker?.injectFactory(InteractEvent(event = "Change Stop", destinationScreen = id))
    }
}
