/*
 * Opens a screen scope for one transit stop of a park and flushes it when tracking stops.
 */
package park.transit

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking.ParkEntity

class TransitStopAnalytics(private val analyticsLogger: AnalyticsTracker) : ParkTransitStopTracking {

  private var subscription: ScreenInjector? = null

  override fun logTransitStop(parkCode: String, entity: ParkEntity) {
    // Passes the entity with a "Transit Stop" label; a repeat call drops the earlier scope
    // unflushed.
    subscription =
      analyticsLogger.createScope(ScreenContext("Park/Transit/Stop", parkCode, entity, ResourceType.fromLabel("Transit Stop"), false))
  }

  override fun stopTracking() {
    subscription?.injectAll()
  }
}
