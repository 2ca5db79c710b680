/*
 * Analytics for the featured screen: initialize opens its scope, trackFeatured passes an
 * interaction labelled with the park code, and endSession calls injectAll on the scope.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class FeaturedTracker(private val analyticsLogger: AnalyticsTracker) :
    FeaturedTracking {
    private var session: ScreenInjector? = null

    override fun endSession() {
        session?.injectAll()
    }

    override fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("Featured", entityType = ResourceType.fromLabel("")),
        )
    }

    /**
     * Nothing is recorded until initialize has set the session.
     */
    override fun trackFeatured(parkCode: String) {
        session?.injectFactory(
            InteractEvent(
                "Featured",
                parkCode
            )
        )
    }
}
