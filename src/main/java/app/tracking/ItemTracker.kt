/*
 * Tracks the park picker: trackScreen opens the scope, trackItem passes the chosen park code to it
 * as an interaction, and endSession calls injectAll; a trackItem call before trackScreen is
 * dropped because session is still null.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ItemTracker(private val analyticsLogger: AnalyticsTracker) :
    ItemTracking {
    private var session: ScreenInjector? = null

    override fun trackItem(parkCode: String) {
        session?.injectFactory(
            InteractEvent(
                "Item",
                parkCode
            )
        )
    }

    /**
     * Replaces any earlier session, so each call starts a new scope for the park picker.
     */
    override fun trackScreen() {
        // Positional arguments: the nulls and the trailing false rely on ScreenContext's parameter
        // order, and the type comes from fromValue, not fromLabel as in the other trackers.
        val screenContext = ScreenContext(
            "Park Picker",
            null,
            null,
            ResourceType.fromValue(""),
            false
        )
        session = analyticsLogger.createScope(screenContext)
    }

    override fun endSession() {
        session?.injectAll()
    }
}
