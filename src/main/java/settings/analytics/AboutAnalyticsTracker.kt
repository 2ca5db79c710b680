/*
 * Records analytics for the Settings/About screen. initialize opens a screen scope and uninject
 * calls injectAll on it. If uninject runs before initialize, the null check makes it do nothing.
 */
package settings.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class AboutAnalyticsTracker(
    private val analyticsLogger: AnalyticsTracker
) : AboutTracking {
    private var subscription: ScreenInjector? = null
    override fun initialize() {
        subscription = analyticsLogger.createScope(
            ScreenContext("Settings/About", null, null, ResourceType.from(""), false))
    }

    override fun uninject() {
        subscription?.injectAll()
    }
}
