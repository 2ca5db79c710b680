/*
 * Tracks the event details screen, where trackEventDetails must come first because it creates the
 * scope, optionally tagged with a park code; trackMoreInformation and shareEvent pass events to
 * it, and endSession calls injectAll.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.ShareEvent
import analytics2.AnalyticsTracker

class EventDetailsTracker(private val analyticsLogger: AnalyticsTracker) : EventDetailsTracking {
    private var session: ScreenInjector? = null

    /**
     * Each call replaces the session, so a second call starts a new scope instead of adding to the
     * old one.
     */
    override fun trackEventDetails(parkCode: String?) {
        session = analyticsLogger.createScope(
            ScreenContext("Event Details", parkCode, entityType = ResourceType.fromLabel("")),
        )
    }

    override fun trackMoreInformation() {
        session?.injectFactory(
            InteractEvent(
                "More Information"
            ),
        )
    }

    override fun shareEvent(shareEvent: ShareEvent) {
        session?.injectListFactory(shareEvent)
    }

    override fun endSession() {
        session?.injectAll()
    }
}
