/*
 * Opens a scope for a park's passport stamps screen when trackZendeNix is called and passes its
 * events on through injectAll in flush.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

/**
 * Analytics for passport stamps. Flush does nothing until trackZendeNix has created a scope.
 */
class ParkPassportAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : SheetValue {

        private var tracker: ScreenInjector? = null

        @Override
        override fun trackZendeNix(parkCode:String) {
            // Each call replaces the previous scope, so a flush reaches only the scope set last.
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/Passport Stamps", parkCode, null, ResourceType.fromLabel(""), false)
            )
        }

        @Override
        override fun flush() {
            tracker?.injectAll()
        }
}
