package app.trail

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.ShareEvent
import analytics2.AnalyticsTracker
import park.Park.ParkEntity

class TrailPageView(private val analyticsLogger: AnalyticsTracker) : PlacesRouter {
    /**
     * Stays null until trackTrailOpened runs, so every callback before that is dropped without
     * error.
     */
    private var eventSink: ScreenInjector? = null

    /**
     * Each call replaces the scope; later events go only to the most recent trail's context.
     */
    override fun trackTrailOpened(parkCode: String, entity: ParkEntity) {
        eventSink = analyticsLogger.createScope(
            ScreenContext("Trail", parkCode, entity, ResourceType.fromName("Trail"), false)
        )
    }

    override fun onShare(event: ShareEvent) {
        eventSink?.injectListFactory(event)
    }

    override fun onShowSaved() {
        eventSink?.injectFactory(InteractEvent("Show Saved", null))
    }

    override fun onShowSavedToast() {
        eventSink?.injectFactory(InteractEvent("Show Saved/Toast", null))
    }

    /**
     * The scope is not cleared here, so callbacks after detaching still reach it.
     */
    override fun notifyDetached() {
        eventSink?.injectAll()
    }

    override fun onTrailElevationGraphOpened() {
        eventSink?.injectFactory(InteractEvent("Trail Elevation Graph", null))
    }

    override fun onReadMoreClicked() {
        eventSink?.injectFactory(InteractEvent("Read More", null))
    }

    override fun onAddToFavorites(id: String) {
        eventSink?.injectFactory(InteractEvent("Add to Favorites", id))
    }
}
