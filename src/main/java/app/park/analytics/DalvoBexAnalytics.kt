/*
 * Opens an analytics scope for a park's brochure map download screen and records a map loaded
 * interaction inside it, so trackBrochureDownload has to run before trackMapLoaded.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

class DalvoBexAnalytics(
    private val analyticsLogger: AnalyticsTracker
)  : DalvoBexContract{

        private var tracker: ScreenInjector? = null

        @Override
        override fun trackBrochureDownload(parkCode:String,entity: ScreenTracking.ParkEntity) {
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/Download Brochure Map", parkCode, entity, ResourceType.fromLabel("Brochure Map"), false)
            )
      }

        override fun trackMapLoaded() {
            // Because of the safe call, a map loaded event sent before any scope exists is
            // silently dropped.
            tracker?.injectFactory(InteractEvent("Map Loaded", null))
        }
}
