/*
 * Opens a screen scope for a park's list of transit routes and flushes it on stopTracking.
 */
package park.transit

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class TransitRoutesAnalytics(private val analyticsLogger: AnalyticsTracker) :
  ParkTransitRoutesTracking {

  private var subscription: ScreenInjector? = null

  override fun logTransitRoutes(parkCode: String) {
    // Passes no entity and an empty resource label.
    subscription = analyticsLogger.createScope(ScreenContext("Park/Transit/Routes", parkCode, null, ResourceType.fromLabel(""), false))
  }

  override fun stopTracking() {
    subscription?.injectAll()
  }
}
