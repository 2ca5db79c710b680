/*
 * Records analytics for the Settings/Audio Description screen. initialize opens its scope and
 * uninject calls injectAll on it. Nothing is sent if uninject runs before initialize.
 */
package settings.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class AudioDescriptionAnalyticsTracker(
    private val analyticsLogger: AnalyticsTracker
): TourInfo {
    private var subscription: ScreenInjector? = null
    override fun initialize() {
        subscription = analyticsLogger.createScope(
            ScreenContext("Settings/Audio Description", null, null, ResourceType.from(""), false))
    }
    override fun uninject() {
        subscription?.injectAll()
    }
}
