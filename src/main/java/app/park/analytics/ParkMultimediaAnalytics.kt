/*
 * Opens a scope for a park's multimedia screen in trackMultimedia and passes its pending events on
 * through injectAll when flush is called.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkMultimediaAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ActionRouter {

        private var tracker: ScreenInjector? = null

        @Override
        override fun trackMultimedia(parkCode:String) {
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/Multimedia", parkCode, null, ResourceType.fromLabel(""), false)
            )
        }

        /**
         * Does nothing until trackMultimedia has set a scope.
         */
        override fun flush() {
            tracker?.injectAll()
        }
}
