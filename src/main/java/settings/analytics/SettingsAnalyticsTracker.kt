/*
 * Tracks the main Settings screen. initialize opens its scope, and rescanVisits sends a "Visits
 * Rescan" interaction with no resource attached. uninject calls injectAll, and calls made before
 * initialize have no effect.
 */
package settings.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class SettingsAnalyticsTracker(
    private val analyticsLogger: AnalyticsTracker
) : SettingsTracking {
    private var subscription: ScreenInjector? = null

    override fun rescanVisits() {
        subscription?.injectFactory(InteractEvent("Visits Rescan", null))
    }

    override fun initialize() {
        subscription = analyticsLogger.createScope(
            ScreenContext("Settings", null, null, ResourceType.from(""), false))
    }

    override fun uninject() {
        subscription?.injectAll()
    }
}
