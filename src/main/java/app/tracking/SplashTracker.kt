/*
 * Scopes analytics to the splash screen and is visible only inside this module: initialize creates
 * the scope, and endSession calls injectAll on it, doing nothing if initialize never ran.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class SplashTracker(private val analyticsLogger: AnalyticsTracker) :
    SplashTracking {
    private var session: ScreenInjector? = null

    override fun endSession() {
        session?.injectAll()
    }

    override fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("Splash", entityType = ResourceType.fromLabel("")),
        )
    }
}
