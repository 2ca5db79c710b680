/*
 * Reports user actions on the trail details screen to analytics through a per-screen scope that
 * startSession creates from a "Trail" ScreenContext. Each callback forwards an InteractEvent with
 * a fixed label, or the given ShareEvent, to that scope. endSession calls injectAll on the scope.
 */
package app.trail

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.ShareEvent
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking.ParkEntity
import tracking.TrailDetailsTracking

class TrailPageView(private val analyticsLogger: AnalyticsTracker) : TrailDetailsTracking {
    /**
     * Stays null until startSession runs, so every callback before that is dropped without
     * error.
     */
    private var eventSink: ScreenInjector? = null

    override fun startSession(parkCode: String, entity: ParkEntity) {
        // Calling startSession again replaces the scope, and the previous one never gets
        // injectAll.
        eventSink = analyticsLogger.createScope(
            ScreenContext("Trail", parkCode, entity, ResourceType.fromName("Trail"), false)
        )
    }

    override fun onShareClick(event: ShareEvent) {
        eventSink?.injectListFactory(event)
    }

    override fun onFavoriteRemoved() {
        eventSink?.injectFactory(InteractEvent("Show Saved", null))
    }

    override fun onSnackBarClick() {
        eventSink?.injectFactory(InteractEvent("Show Saved/Toast", null))
    }

    override fun endSession() {
        eventSink?.injectAll()
    }

    fun onTrailElevationGraphOpened() {
        eventSink?.injectFactory(InteractEvent("Trail Elevation Graph", null))
    }

    fun onReadMoreClicked() {
        eventSink?.injectFactory(InteractEvent("Read More", null))
    }

    override fun onFavoriteAdded(id: String) {
        // Only this event carries an id; the other InteractEvents pass null as the second
        // argument.
        eventSink?.injectFactory(InteractEvent("Add to Favorites", id))
    }

    // The screen's visibility and close button log no event of their own.
    override fun onDetailsVisible() {}

    override fun onCloseClick() {}
}
