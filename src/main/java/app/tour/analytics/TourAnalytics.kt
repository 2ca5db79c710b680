/*
 * Reports tour screen interactions as named interaction events through a screen-scoped injector.
 * The injector stays null until initTracker builds it from the park code and tour entity. Every
 * event or flush call made before initTracker does nothing, because each call goes through the
 * null-safe call. Methods about a specific tour, stop or favorite pass that id as the event
 * parameter, and the rest pass null. Calling initTracker again replaces the scope, so later events
 * go to the new one.
 */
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

    private var tracker: ScreenInjector? = null

    override fun addTourToFavorites(id: String) {
        tracker?.injectFactory(InteractEvent(element = "Add Tour to Favorites", elementParam = id))
    }

    override fun showTourDirections() {
        tracker?.injectFactory(InteractEvent(element = "Show Tour Directions", elementParam = null))
    }

    override fun initTracker(
        parkCode: String,
        entity: ScreenTracking.ParkEntity.TourEntity,
    ) {
        // The trailing false is passed by position after named arguments, so it fills the sixth
        // parameter of ScreenContext.
        tracker = analyticsLogger.createScope(
            ScreenContext(
                screenName = "Tour",
                parkCode = parkCode,
                entity = entity,
                entityType = ResourceType.fromName("Tour"),
                false,
            ),
        )
    }

    override fun showTourList() {
        tracker?.injectFactory(InteractEvent(element = "Show Tour List", elementParam = null))
    }

    override fun exploreTourStop(id: String) {
        tracker?.injectFactory(InteractEvent(element = "Explore Tour Stop", elementParam = id))
    }

    override fun showSavedForTour() {
        tracker?.injectFactory(InteractEvent(element = "Show Saved for Tour", elementParam = null))
    }

    override fun showTourPreview() {
        tracker?.injectFactory(InteractEvent(element = "Show Tour Preview", elementParam = null))
    }

    override fun showSavedForTourToast() {
        // The "/Toast" suffix keeps this event apart from the plain showSavedForTour event.
        tracker?.injectFactory(InteractEvent(element = "Show Saved for Tour/Toast", elementParam = null))
    }

    /**
     * Calls injectAll on the current scope, and does nothing until initTracker has run.
     */
    override fun flush() {
        tracker?.injectAll()
    }

    override fun startTour() {
        tracker?.injectFactory(InteractEvent(element = "Start Tour", elementParam = null))
    }

    override fun selectTourStop(id: String) {
        tracker?.injectFactory(InteractEvent(element = "Select Tour Stop", elementParam = id))
    }

    override fun hideTourPreview() {
        tracker?.injectFactory(InteractEvent(element = "Hide Tour Preview", elementParam = null))
    }

    override fun showTourImage() {
        tracker?.injectFactory(InteractEvent(element = "Show Tour Image", elementParam = null))
    }

    /**
     * The id passed in is sent unchanged as elementParam.
     */
    override fun changeStop(id: String) {
        tracker?.injectFactory(InteractEvent(element = "Change Stop", elementParam = id))
    }
}
