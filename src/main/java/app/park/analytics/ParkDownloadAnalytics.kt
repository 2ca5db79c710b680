/*
 * Opens a scope for a park's download screen in trackDownloadPark and passes its pending events on
 * through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkDownloadAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ParkDownloadTracking {

    private var tracker: ScreenInjector? = null

    @Override
    override fun trackDownloadPark(parkCode:String) {
        tracker = analyticsLogger.createScope(ScreenContext("Park/Download Park", parkCode, null, ResourceType.fromLabel(""), false))
    }

    @Override
    override fun flush(){
        // Does nothing until trackDownloadPark has set a scope.
        tracker?.injectAll()
    }
}
