/*
 * Opens a screen scope for one transit route of a park and flushes it on stopTracking.
 */
package park.transit

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking.ParkEntity

class TransitRouteAnalytics(private val analyticsLogger: AnalyticsTracker) :
  ParkTransitRouteTracking {

  private var subscription: ScreenInjector? = null

  override fun logTransitRoute(parkCode: String, entity: ParkEntity) {
    // Unlike the map and route-list screens, this one passes the entity and a "Transit Route"
    // resource label.
    subscription =
      analyticsLogger.createScope(ScreenContext("Park/Transit/Route", parkCode, entity, ResourceType.fromLabel("Transit Route"), false))
  }

  override fun stopTracking() {
    subscription?.injectAll()
  }
}
