/*
 * Opens a scope for a park's weather screen in trackWeather and passes its pending events on
 * through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkWeatherAnalytics(
    private val analyticsLogger: AnalyticsTracker
)  : ParkWeatherTracking{
    private var tracker: ScreenInjector? = null

    @Override
    override fun trackWeather(parkCode: String) {
        tracker = analyticsLogger.createScope(
            ScreenContext("Park/Basic Information/Weather", parkCode, null, ResourceType.fromLabel(""), false)
        )
    }

    /**
     * Has no effect before trackWeather has run.
     */
    override fun flush() {
        tracker?.injectAll()
    }
}
