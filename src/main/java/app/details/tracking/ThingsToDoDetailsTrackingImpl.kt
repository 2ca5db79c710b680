/*
 * Records analytics for a thing-to-do details screen. trackPlaceView creates a screen scope from
 * the AnalyticsTracker, and the other methods push InteractEvents with fixed labels, or a
 * ShareEvent, into it. Since the scope is a nullable field set only by trackPlaceView, any event
 * or flush sent before that call is silently ignored.
 */
package app.details.tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.ShareEvent
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class ThingsToDoDetailsTrackingImpl(
    private val analyticsLogger: AnalyticsTracker
) : ThingsToDoDetailsTracking {

    /**
     * Replaced on every trackPlaceView call, so events always go to the most recently opened park
     * and entity.
     */
    private var tracker: ScreenInjector? = null

    override fun trackPlaceView(parkCode: String, entity: ScreenTracking.ParkEntity) {
        // The screen name stays "Place" while the resource type marks the entity as a thing to do.
        tracker = analyticsLogger.createScope(
            ScreenContext(
                screenName = "Place",
                parkCode = parkCode,
                entity = entity,
                entityType = ResourceType.fromName("Thing to Do"),
                false
            )
        )
    }

    override fun onReadMore() {
        tracker?.injectFactory(InteractEvent("Read More", null))
    }

    override fun onShowSaved() {
        tracker?.injectFactory(InteractEvent("Show Saved", null))
    }


    override fun onShowSavedToast() {
        tracker?.injectFactory(InteractEvent("Show Saved/Toast", null))
    }

    override fun onOpenAdTour() {
        tracker?.injectFactory(InteractEvent("Open AD Tour", null))
    }

    override fun onAdVisible() {
        tracker?.injectFactory(InteractEvent("AD/Visible", null))
    }

    override fun onWhatIsThis() {
        tracker?.injectFactory(InteractEvent("AD/What is this?", null))
    }

    override fun onArOpened(name: String) {
        tracker?.injectFactory(InteractEvent("AR", name))
    }

    override fun onAddToFavorites(id: String) {
        tracker?.injectFactory(InteractEvent("Add to Favorites", id))
    }

    override fun trackShare(shareEvent: ShareEvent) {
        tracker?.injectListFactory(shareEvent)
    }

    /**
     * Asks the current scope to inject everything it holds. Without a scope this is a no-op.
     */
    override fun flush() {
        tracker?.injectAll()
    }

}
