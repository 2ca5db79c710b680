/*
 * Opens a screen scope for a park's transit map and flushes it when tracking stops; stopTracking
 * does nothing before any log call.
 */
package park.transit

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class TransitMapAnalytics(private val analyticsLogger: AnalyticsTracker) : ParkTransitMapTracking {

  private var subscription: ScreenInjector? = null

  override fun logTransitsMap(parkCode: String) {
    // A repeat call replaces the earlier scope without flushing it.
    subscription = analyticsLogger.createScope(ScreenContext("Park/TransitsMap", parkCode, null, ResourceType.fromLabel(""), false))
  }

  override fun stopTracking() {
    subscription?.injectAll()
  }
}
