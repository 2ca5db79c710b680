/*
 * Scopes analytics to onboarding: initialize creates the screen scope and endSession calls
 * injectAll on it; the session is kept afterwards, so a second endSession reaches the same scope
 * again.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class OnboardingTracker(private val analyticsLogger: AnalyticsTracker) :
    OnboardingTracking {

    private var session: ScreenInjector? = null

    override fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("Onboarding", entityType = ResourceType.fromLabel("")),
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
